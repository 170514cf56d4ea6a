/*
 * Custom title bar: the constructor inflates the actionbar layout into this view and keeps its
 * home button, title and actions row, which the other methods then fill. Each Action supplies an
 * icon resource and a callback, and setUpButton binds both to an ImageButton, so the home button
 * and every added button work the same way. Added buttons keep their call order, which is why
 * tests can pick them by index.
 */
package com.ng6.android.ui.quickactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ng6.android.learnandroid.R;

/**
 * Title bar drawn by the screens themselves: a home button, a title and a row of action buttons.
 */
public class ActionBar extends RelativeLayout {

	private ImageButton homeBtn;
	private TextView titleView;
	private LinearLayout actionsView;

	public interface Action {
		int getDrawable();

		void performAction(View view);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing this as root attaches the inflated views to the bar, which is what lets the
		// findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.actionbar, this);
		homeBtn = (ImageButton) findViewById(R.id.actionbar_home_btn);
		titleView = (TextView) findViewById(R.id.actionbar_title);
		actionsView = (LinearLayout) findViewById(R.id.actionbar_actions);
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setHomeAction(Action action) {
		setUpButton(homeBtn, action);
		homeBtn.setVisibility(View.VISIBLE);
	}

	public void setHomeLogo(int resId) {
		homeBtn.setImageResource(resId);
		homeBtn.setVisibility(View.VISIBLE);
	}

	public void addAction(Action action) {
		ImageButton button = (ImageButton) LayoutInflater.from(getContext())
				.inflate(R.layout.actionbar_item, actionsView, false);
		setUpButton(button, action);
		actionsView.addView(button);
	}

	private void setUpButton(ImageButton button, final Action action) {
		button.setImageResource(action.getDrawable());
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				action.performAction(view);
			}
		});
	}

}
