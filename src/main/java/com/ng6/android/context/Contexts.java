/*
 * Decides once, when built, whether the installed versionCode differs from the one stored in the
 * "contexts" preferences, stores the new code, and reports that answer on every later call.
 */
package com.ng6.android.context;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Facts about this installation, read once when created.
 */
public class Contexts {

	private boolean firstVersionTime;

	/**
	 * Compares the installed versionCode with the one remembered in the "contexts" preferences and
	 * remembers the installed one.
	 */
	public Contexts(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("contexts", Context.MODE_PRIVATE);
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
		}
		// The default of -1 makes a fresh install count as a first run; if the package lookup
		// fails, versionCode stays 0.
		firstVersionTime = prefs.getInt("versionCode", -1) != versionCode;
		if (firstVersionTime)
			prefs.edit().putInt("versionCode", versionCode).commit();
	}

	/**
	 * True only on the first run of the installed version.
	 */
	public boolean isFirstVersionTime() {
		return firstVersionTime;
	}

}
