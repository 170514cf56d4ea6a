package com.ng6.android.quickActions;

import com.ng6.android.util.ActionItem;

/**
 * An ActionItem for the actions on a list row.
 */
public class ListActionItem extends ActionItem {

}
