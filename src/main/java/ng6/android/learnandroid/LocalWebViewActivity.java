/*
 * Loads the path_about string as a URL into the webview only for those two Mode values. A missing
 * or other Mode leaves the view empty, and calling equals on the literals keeps a null extra from
 * throwing.
 */
package ng6.android.learnandroid;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a local asset page. Mode "About" and "AboutUs" show the about page.
 */
public class LocalWebViewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		WebView webView = (WebView) findViewById(R.id.webview);
		String mode = getIntent().getStringExtra("Mode");
		if ("About".equals(mode) || "AboutUs".equals(mode))
			webView.loadUrl(getString(R.string.path_about));
	}

}
