/*
 * Rate-me prompt kept in the "apprater" preferences. Every call to app_launched bumps
 * launch_count, stores the first launch time when none is stored, and opens the dialog once both
 * thresholds pass. All writes go through one editor, committed at the end of app_launched. The
 * dialog's No, thanks button later writes dontshowagain through that same editor, after which
 * every call returns at once.
 */
package com.ng6.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's launches in the "apprater" preferences and asks the user to rate the app once
 * it has been used for a while.
 */
public class AppRater {

	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	/**
	 * Counts this launch, remembers the first launch date and shows the rate dialog past
	 * LAUNCHES_UNTIL_PROMPT launches and DAYS_UNTIL_PROMPT days, unless the user said never.
	 */
	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false))
			return;

		SharedPreferences.Editor editor = prefs.edit();
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);

		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}

		// Example: a stored launch_count of 10 becomes 11 and passes 7, yet a first launch one day
		// back is under the 3 * 86400000 = 259200000 ms wait, so no dialog appears; with a first
		// launch four days back, it shows. The 24L keeps the product in long.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis()
				>= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
			showRateDialog(context, editor);

		// show does not block, so this commit runs right away and saves the count whether or not
		// the dialog appears.
		editor.commit();
	}

	/**
	 * Rate opens the app's market page, later only closes, no thanks stores "dontshowagain"
	 * through the editor.
	 */
	public static void showRateDialog(final Context context,
			final SharedPreferences.Editor editor) {
		String appName = getApplicationName(context);
		new AlertDialog.Builder(context)
				.setTitle("Rate " + appName)
				.setMessage("If you enjoy using " + appName
						+ ", please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate " + appName, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + context.getPackageName())));
					}
				})
				.setNeutralButton("Remind me later", null)
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						editor.putBoolean("dontshowagain", true);
						editor.commit();
					}
				}).show();
	}

	public static String getApplicationName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

}
