/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: it fetches and shows no
 * ad and only keeps the banner's place, so that the screens can add it and run.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density),
				(int) (adSize.height * density)));
		// Grey placeholder fill; the real AdView draws the loaded ad instead.
		setBackgroundColor(0xFFE0E0E0);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

}
