/*
 * A PreferenceActivity that adds no behaviour of its own.
 */
package ng6.android.learnandroid;

import android.preference.PreferenceActivity;

public class PrefsActivity extends PreferenceActivity {

}
