/*
 * Robolectric tests of the topic list screen, plus the static helpers that QuestionScreensTest
 * reuses. start builds TopicsList and drains the main looper, rows makes the ListView create its
 * row views, barButton picks an action bar button by index, and click taps and then drains.
 * checkPopup and checkOptionsMenu hold the shared checks of the QuickAction popup and the options
 * menu, run here on TopicsList and again on DataList.
 */
package ng6.android.learnandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ng6.android.data.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TopicsListTest {

	static void idle() {
		// Runs everything queued on the main looper, so posted work and dialogs are in place
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TopicsList start() {
		TopicsList a = Robolectric.buildActivity(TopicsList.class).setup().get();
		idle();
		return a;
	}

	static ListView rows(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.mylist);
		// Unless the shadow populates the list it has no child rows, and getChildCount would give
		// 0.
		shadowOf(list).populateItems();
		return list;
	}

	static View barButton(Activity a, int index) {
		return ((ViewGroup) a.findViewById(R.id.actionbar_actions)).getChildAt(index);
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	@Test
	public void startShowsTheTopicsHighlightsTheLastOneAndCountsTheLaunch() {
		TopicsList a = start();
		assertEquals("Learn Android", ((TextView) a.findViewById(R.id.actionbar_title)).getText().toString().trim());
		// The ad container holds exactly one view, the banner added at start.
		assertEquals(1, ((LinearLayout) a.findViewById(R.id.adView)).getChildCount());
		ListView list = rows(a);
		String[] topics = { "User interface", "Activities", "Data storage" };
		assertEquals(topics.length, list.getChildCount());
		for (int i = 0; i < topics.length; i++)
			assertEquals(topics[i], ((TextView) list.getChildAt(i).findViewById(R.id.txt1)).getText());
		// With no lastreadtopic stored yet, row 0 gets the 0xFFE8F2FE highlight and the other rows
		// color 0, which is transparent.
		assertEquals(0xFFE8F2FE, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
		assertEquals(0, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
		// A launch_count of 1 shows that AppRater.app_launched ran once for this start.
		assertEquals(1, app().getSharedPreferences("apprater", 0).getLong("launch_count", 0));
	}

	@Test
	public void firstStartOfAVersionShowsTheAboutDialogOnce() {
		start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(((TextView) dialog.findViewById(R.id.TextView01)).getText().toString()
				.startsWith("This App has questions and Answers"));
		click(dialog.findViewById(R.id.Button01));
		assertFalse(dialog.isShowing());
		// Contexts stored this versionCode on the first start, so the second start shows no new
		// dialog and the shown count stays 1.
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aPinnedQuestionOpensOnAFreshStartOnlyWhenItShouldMove() {
		// Clearing both static caches makes this start act as a fresh launch, the case in which
		// the pinned question opens.
		GlobalData.setGlobalData(null);
		GlobalData.setGlobalTopics(null);
		// pinno 4 with shouldmove yes must start DetailView with question 4 at once. After
		// shouldmove turns no, the same pin leaves the list showing its 3 rows.
		app().getSharedPreferences("Learn Android", 0).edit().putString("pinno", "4")
				.putString("shouldmove", "yes").commit();
		Intent next = shadowOf(start()).getNextStartedActivity();
		assertEquals(DetailView.class.getName(), next.getComponent().getClassName());
		assertEquals("How do you start another activity?", DetailView.questioObj.questionTxt);

		app().getSharedPreferences("Learn Android", 0).edit().putString("shouldmove", "no").commit();
		TopicsList a = start();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(3, rows(a).getChildCount());
	}

	@Test
	public void backAsksBeforeExiting() {
		TopicsList a = start();
		a.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(a.isFinishing());
		a.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(a.isFinishing());
	}

	@Test
	public void searchActionShowsTheFieldAndHandlesOnlyTheSearchKey() {
		TopicsList a = start();
		TextView field = (TextView) a.findViewById(R.id.searchTerm);
		assertEquals(View.GONE, field.getVisibility());
		click(barButton(a, 0));
		assertEquals(View.VISIBLE, field.getVisibility());
		TextView.OnEditorActionListener listener = shadowOf(field).getOnEditorActionListener();
		// true means the listener consumed IME_ACTION_SEARCH; for DONE it returns false, leaving
		// the key to the default handling.
		assertTrue(listener.onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null));
		assertFalse(listener.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null));
	}

	static void checkPopup(Activity a, View menuButton) {
		click(menuButton);
		// The latest popup is read from the application's shadow, which tracks shown PopupWindows.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup items = (ViewGroup) popup.getContentView().findViewById(R.id.tracks);
		String[] titles = { "About Application", "About Us", "Help", "Refer to Friend",
				"Rate Application", "Send Feedback", "More Apps" };
		assertEquals(titles.length, items.getChildCount());
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], ((TextView) items.getChildAt(i).findViewById(R.id.title)).getText());
		// Tapping item 2, Help, must also close the popup.
		click(items.getChildAt(2));
		assertFalse(popup.isShowing());
	}

	@Test
	public void actionBarPopupListsTheSevenItemsAndClosesOnATap() {
		TopicsList a = start();
		checkPopup(a, barButton(a, 1));
	}

	static Intent menu(Activity a, int index) {
		// onCreateOptionsMenu fills a RoboMenu so items can be picked by index. clickMenuItem
		// sends that item's id to the activity, and the returned Intent is null when the item
		// started nothing.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		shadowOf(a).clickMenuItem(menu.getItem(index).getItemId());
		idle();
		return shadowOf(a).getNextStartedActivity();
	}

	static void checkOptionsMenu(Activity a) throws java.io.IOException {
		// Item 0 starts nothing itself; it shows the rate dialog, whose positive button opens this
		// package's market page.
		assertNull(menu(a, 0));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("market://details?id=ng6.android.learnandroid",
				shadowOf(a).getNextStartedActivity().getDataString());

		// Item 1 wraps a plain-text ACTION_SEND carrying the market link in a chooser.
		Intent chooser = menu(a, 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=ng6.android.learnandroid"));

		Intent about = menu(a, 2);
		assertEquals("About", about.getStringExtra("Mode"));
		// The About Intent is fed to LocalWebViewActivity, which must load the about asset.
		LocalWebViewActivity page = Robolectric.buildActivity(LocalWebViewActivity.class, about).setup().get();
		assertEquals("file:///android_asset/about.html",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		assertTrue(new String(a.getAssets().open("about.html").readAllBytes()).contains("quiz"));

		assertEquals("market://search?q=pub:NG6", menu(a, 3).getDataString());
		// Item 4 exits by finishing the screen.
		menu(a, 4);
		assertTrue(a.isFinishing());
	}

	@Test
	public void optionsMenuRatesSharesShowsAboutMoreAppsAndExits() throws Exception {
		checkOptionsMenu(start());
	}

	@Test
	public void rateDialogAppearsAfterEnoughLaunchesAndDaysUntilNoThanks() {
		long day = 24L * 60 * 60 * 1000;
		// A stored launch_count of 10 becomes 11 and already passes the 7-launch threshold, so
		// only the days decide. One day back is under the 3-day wait and shows nothing; four days
		// back shows the dialog.
		app().getSharedPreferences("apprater", 0).edit().putLong("launch_count", 10)
				.putLong("date_firstlaunch", System.currentTimeMillis() - day).commit();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		app().getSharedPreferences("apprater", 0).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 4 * day).commit();
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(app().getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
		start();
		// Once dontshowagain is stored, app_launched returns early, so the latest dialog is still
		// the old one.
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

}
