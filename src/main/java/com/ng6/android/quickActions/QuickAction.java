/*
 * Builds a popup list under an anchor view. The constructor inflates the quickaction layout once.
 * Each addActionItem inflates a row from an ActionItem's icon, title and click listener into the
 * tracks container, in call order. show then puts that same root into a new focusable PopupWindow
 * below the anchor.
 */
package com.ng6.android.quickActions;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ng6.android.util.ActionItem;

import ng6.android.learnandroid.R;

/**
 * Popup below an anchor view that lists its action items in the order they were added.
 */
public class QuickAction {

	private View anchor;
	private LayoutInflater inflater;
	private View root;
	private LinearLayout tracks;
	private PopupWindow window;

	public QuickAction(View anchor) {
		this.anchor = anchor;
		inflater = LayoutInflater.from(anchor.getContext());
		root = inflater.inflate(R.layout.quickaction, null);
		tracks = (LinearLayout) root.findViewById(R.id.tracks);
	}

	public void addActionItem(ActionItem action) {
		// Inflating with attachToRoot false gives the row tracks' layout params without adding it,
		// so the addView below adds it exactly once.
		View item = inflater.inflate(R.layout.action_item, tracks, false);
		((ImageView) item.findViewById(R.id.icon)).setImageDrawable(action.getIcon());
		((TextView) item.findViewById(R.id.title)).setText(action.getTitle());
		item.setOnClickListener(action.getListener());
		tracks.addView(item);
	}

	public void show() {
		window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		window.showAsDropDown(anchor);
	}

	public void dismiss() {
		if (window != null)
			window.dismiss();
	}

}
