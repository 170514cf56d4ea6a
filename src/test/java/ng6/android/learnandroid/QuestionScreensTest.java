/*
 * Robolectric tests of the question screens, driven as a user would drive them. openTopic taps a
 * row of the topic list and builds DataList from the Intent that tap fired, while detail skips the
 * lists by setting DetailView's static questioObj from the parsed questions. Results are read from
 * the views, from the stored row through stored, and from the "Learn Android" preferences through
 * prefs; the imported helpers come from TopicsListTest.
 */
package ng6.android.learnandroid;

import static ng6.android.learnandroid.TopicsListTest.app;
import static ng6.android.learnandroid.TopicsListTest.barButton;
import static ng6.android.learnandroid.TopicsListTest.click;
import static ng6.android.learnandroid.TopicsListTest.rows;
import static ng6.android.learnandroid.TopicsListTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ng6.android.data.DataAnalysisObject;
import com.ng6.android.data.DatabaseHandler;
import com.ng6.android.data.GlobalData;
import com.ng6.android.data.XmlParserHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test touches its own question ids: one database file serves the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {

	static DataList openTopic(int row) {
		TopicsList topics = start();
		ListView list = rows(topics);
		// Position and id both equal row, as for a tap; the topic list's next started Intent is
		// then built into a real DataList.
		list.performItemClick(list.getChildAt(row), row, row);
		Intent next = shadowOf(topics).getNextStartedActivity();
		DataList a = Robolectric.buildActivity(DataList.class, next).setup().get();
		TopicsListTest.idle();
		return a;
	}

	static ActivityController<DetailView> detail(int questionId) {
		// Parses only when GlobalData is empty, so a list left by an earlier start is reused.
		// get(questionId) works because parsed ids equal list indexes, as DataRulesTest checks.
		if (GlobalData.getGlobalData() == null)
			GlobalData.setGlobalData(new XmlParserHandler(app()).parseItemsXML("android.xml"));
		// DetailView is built here without an Intent, so the question reaches it only through this
		// static field, which must be set before setup.
		DetailView.questioObj = GlobalData.getGlobalData().get(questionId);
		return Robolectric.buildActivity(DetailView.class).setup();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static DataAnalysisObject stored(String questionId) {
		// A new handler reads the same database file the screens wrote. false gives null for a
		// question never stored, instead of creating a zero row.
		return new DatabaseHandler(app()).getAllDetailsByQuestionId(questionId, false);
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences("Learn Android", 0);
	}

	@Test
	public void tappingATopicListsItsQuestionsAndIsHighlightedOnReturn() {
		DataList a = openTopic(1);
		assertEquals("Activities", a.getIntent().getStringExtra("topicName"));
		assertEquals("Activities", text(a, R.id.actionbar_title));
		ListView list = rows(a);
		assertEquals(3, list.getChildCount());
		assertEquals("What is an Activity?", text(list.getChildAt(0), R.id.question));
		// Opening topic 1 stores "1" as lastreadtopic, and the next topic list paints that row
		// 0xFFE8F2FE and the other rows with color 0.
		assertEquals("1", prefs().getString("lastreadtopic", ""));
		ListView topics = rows(start());
		assertEquals(0xFFE8F2FE, ((ColorDrawable) topics.getChildAt(1).getBackground()).getColor());
		assertEquals(0, ((ColorDrawable) topics.getChildAt(0).getBackground()).getColor());
	}

	@Test
	public void questionRowsShowTheirStoredDetails() {
		DatabaseHandler db = new DatabaseHandler(app());
		// Question 7 is row 1 of topic 2. Views 1 with favourite only must give the read mark, the
		// singular "time", the favourite icon and no rating text, since rating is "0". Row 0 was
		// never stored, so it hides both the read mark and the count.
		db.saveQuestionData("7", "0", "1", true, false);
		View unread = rows(openTopic(2)).getChildAt(0);
		View read = rows(openTopic(2)).getChildAt(1);
		assertEquals(View.GONE, unread.findViewById(R.id.ReadImage).getVisibility());
		assertEquals(View.GONE, unread.findViewById(R.id.q_views).getVisibility());
		assertEquals(View.VISIBLE, read.findViewById(R.id.ReadImage).getVisibility());
		assertEquals("Viewed: 1  time", text(read, R.id.q_views));
		assertEquals(View.GONE, read.findViewById(R.id.q_ratingbar_txt).getVisibility());
		assertEquals(View.VISIBLE, read.findViewById(R.id.row_favImage).getVisibility());
		assertEquals(View.GONE, read.findViewById(R.id.row_LikeImage).getVisibility());

		// Helpful true brings the like icon, views 3 takes the plural, and rating 4.5 now shows.
		// favourite false leaves the stored flag as it was.
		db.saveQuestionData("7", "4.5", "3", false, true);
		read = rows(openTopic(2)).getChildAt(1);
		assertEquals("Viewed: 3  times", text(read, R.id.q_views));
		assertEquals("Rating: 4.5 / 5", text(read, R.id.q_ratingbar_txt));
		assertEquals(View.VISIBLE, read.findViewById(R.id.row_LikeImage).getVisibility());
	}

	@Test
	public void tappingAQuestionShowsItsAnswerAndCountsTheViews() {
		ListView list = rows(openTopic(1));
		// Row 1 of topic 1 is question 4; the DetailView built next without an Intent shows it and
		// stores its first view.
		list.performItemClick(list.getChildAt(1), 1, 1);
		DetailView a = Robolectric.buildActivity(DetailView.class).setup().get();
		assertEquals("How do you start another activity?", text(a, R.id.question));
		assertEquals("Create an explicit Intent for its class and pass it to startActivity.", text(a, R.id.answer));
		assertTrue(text(a, R.id.explanation).startsWith("Extras put on the Intent"));
		assertTrue(text(a, R.id.sourceCode).startsWith("Intent i = new Intent(this, DetailView.class);"));
		assertEquals(" 1 View", text(a, R.id.views));
		assertEquals("1", stored("4").views);
		// Opening question 4 again stores 2 views, and the label turns plural.
		assertEquals(" 2 Views", text(detail(4).get(), R.id.views));

		// Question 1 carries one image, so the images layout holds one block: caption text first,
		// then an ImageView whose bitmap has loaded.
		DetailView withImage = detail(1).get();
		ViewGroup images = (ViewGroup) withImage.findViewById(R.id.imagesLayout);
		assertEquals(1, images.getChildCount());
		ViewGroup block = (ViewGroup) images.getChildAt(0);
		assertEquals("Three children stacked by a vertical LinearLayout.", ((TextView) block.getChildAt(0)).getText());
		assertNotNull(((BitmapDrawable) ((ImageView) block.getChildAt(1)).getDrawable()).getBitmap());
	}

	@Test
	public void ratingIsShownAndStoredKeepingViewsAndFlags() {
		DetailView a = detail(0).get();
		// Bar button 1 marks the question as favourite first, so the rating save must keep that
		// flag and the single view stored on open.
		click(barButton(a, 1));
		RatingBar bar = (RatingBar) a.findViewById(R.id.ratingBar);
		// Calling the listener with fromUser true acts as a 4-star tap; 4f prints as 4.0.
		bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4f, true);
		assertEquals("Rating: 4.0 / 5", text(a, R.id.rating));
		DataAnalysisObject row = stored("0");
		assertEquals("4.0", row.rating);
		assertEquals("1", row.views);
		assertTrue(row.isFavourite);
	}

	@Test
	public void helpfulIsStoredAndHidesTheQuestion() {
		DetailView a = detail(2).get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.helpLayout).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.LikeImage).getVisibility());
		click(a.findViewById(R.id.radio0));
		assertTrue(stored("2").isHelpful);
		a = detail(2).get();
		assertEquals(View.GONE, a.findViewById(R.id.helpLayout).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.LikeImage).getVisibility());
	}

	@Test
	public void favouriteIsAddedOnce() {
		DetailView a = detail(3).get();
		click(barButton(a, 1));
		assertEquals("Added to favourite.", ShadowToast.getTextOfLatestToast());
		assertTrue(stored("3").isFavourite);
		click(barButton(a, 1));
		assertEquals("Already added to favourite.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pinIsSetThenRemovedOnThePinnedQuestion() {
		DetailView a = detail(5).get();
		// Bar button 0 toggles the pin. On an unpinned question it stores "5" as pinno and
		// finishes the screen. On the pinned one it stores an empty pinno, which the "x" default
		// shows is written rather than removed.
		click(barButton(a, 0));
		assertEquals("5", prefs().getString("pinno", ""));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pin has been Set"));
		assertTrue(a.isFinishing());
		a = detail(5).get();
		click(barButton(a, 0));
		assertEquals("Pin has been removed.", ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs().getString("pinno", "x"));
	}

	@Test
	public void homeAndBackStoreTheLastReadQuestion() {
		DetailView a = detail(8).get();
		click(a.findViewById(R.id.actionbar_home_btn));
		assertTrue(a.isFinishing());
		assertEquals("8", prefs().getString("lastread", ""));
		assertEquals("no", prefs().getString("shouldmove", ""));
		prefs().edit().putString("lastread", "").putString("shouldmove", "yes").commit();
		detail(8).get().onBackPressed();
		assertEquals("8", prefs().getString("lastread", ""));
		assertEquals("no", prefs().getString("shouldmove", ""));
	}

	@Test
	public void dataListPopupAndOptionsMenuWork() throws Exception {
		DataList a = openTopic(0);
		TopicsListTest.checkPopup(a, barButton(a, 0));
		TopicsListTest.checkOptionsMenu(a);
	}

}
