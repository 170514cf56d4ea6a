/*
 * Shows a short Toast with the given message from any context.
 */
package com.ng6.android.util;

import android.content.Context;
import android.widget.Toast;

public class GUIs {

	public static void shortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
