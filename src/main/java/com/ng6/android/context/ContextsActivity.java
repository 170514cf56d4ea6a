/*
 * Builds one Contexts lazily and reuses it, so its first-run answer holds for this activity's
 * whole life.
 */
package com.ng6.android.context;

import android.app.Activity;

/**
 * Base of the list screens: hands out the Contexts of this installation.
 */
public class ContextsActivity extends Activity {

	private Contexts contexts;

	public Contexts getContexts() {
		if (contexts == null)
			contexts = new Contexts(this);
		return contexts;
	}

}
