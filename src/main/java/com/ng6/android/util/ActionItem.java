/*
 * Plain holder read by QuickAction.addActionItem: its title, icon and listener fill one popup row,
 * and the listener becomes that row's click handler. Any field left unset stays null.
 */
package com.ng6.android.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One entry of a QuickAction popup: an icon, a title and what a tap does.
 */
public class ActionItem {

	private String title;
	private Drawable icon;
	private View.OnClickListener listener;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public View.OnClickListener getListener() {
		return listener;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

}
