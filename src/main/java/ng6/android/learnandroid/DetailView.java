/*
 * Shows one question with its answer, explanation, source text and images, all taken from the
 * static questioObj, which must be set before the activity is created. onCreate loads the
 * question's stored record (rating, views, favourite and helpful flags) from DatabaseHandler,
 * saves an increased view count, and links the rating bar and radio group so they write changes
 * back. Action bar buttons pin the question in shared preferences under "pinno" or mark it
 * favourite. Leaving by home, back or pin writes "shouldmove" as "no", while onStop and onDestroy
 * write it as "yes".
 */
package ng6.android.learnandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ng6.android.data.DataAnalysisObject;
import com.ng6.android.data.DataObject;
import com.ng6.android.data.DatabaseHandler;
import com.ng6.android.data.GlobalData;
import com.ng6.android.ui.quickactions.ActionBar;
import com.ng6.android.util.AppRater;
import com.ng6.android.util.GUIs;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DetailView extends Activity {

	/**
	 * Static, so one value is shared by every instance; addViews reads it and its imgArray during
	 * onCreate, so it must be non-null by then.
	 */
	public static DataObject questioObj;
	private TextView txtQ, txtA, txtE, txtS, txtViews, txtRating;
	private ImageView imgL, imgR;
	private LinearLayout layoutImages;
	private RelativeLayout layoutHelp;
	private ActionBar titleActionBar;
	private DatabaseHandler dbObj;
	private AdView adView;
	private RatingBar rating;
	private ArrayList<DataObject> dataObj;
	/**
	 * The question's stored record; the listeners and actions reload it from the database before
	 * each save so the fields they don't change are written back current.
	 */
	private DataAnalysisObject currentQuestionDBData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailview);
		// Runs before addActionBarTitle because the action bar actions and the home action read
		// currentQuestionDBData, which is set here.
		addViews();
		addActionBarTitle();
		integrateGoogleAdvts();

	}

	private void integrateGoogleAdvts() {
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		LinearLayout layout = (LinearLayout) findViewById(R.id.adView);

		// Add the adView to it
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}

	private void addViews() {
		dbObj = new DatabaseHandler(this);
		// The record is fetched once here with true as the second argument; later reloads pass
		// false.
		currentQuestionDBData = dbObj.getAllDetailsByQuestionId(
				questioObj.questionId, true);
		txtQ = (TextView) findViewById(R.id.question);
		txtA = (TextView) findViewById(R.id.answer);
		txtE = (TextView) findViewById(R.id.explanation);
		txtS = (TextView) findViewById(R.id.sourceCode);
		imgR = (ImageView) findViewById(R.id.image);
		txtRating = (TextView) findViewById(R.id.rating);

		txtQ.setTypeface(GlobalData.getTypeface(DetailView.this));
		txtA.setTypeface(GlobalData.getTypeface(DetailView.this));
		txtE.setTypeface(GlobalData.getTypeface(DetailView.this));
		txtS.setTypeface(GlobalData.getTypeface(DetailView.this));
		txtRating.setTypeface(GlobalData.getTypeface(DetailView.this));

		// Concatenating with "" turns a null field into the text "null" instead of passing null to
		// setText.
		txtQ.setText("" + questioObj.questionTxt);
		txtA.setText("" + questioObj.answerTxt);
		txtE.setText("" + questioObj.explnation);
		txtS.setText("" + questioObj.sourceTxt);
		txtRating.setText("Rating: " + currentQuestionDBData.rating + " / 5");

		layoutImages = (LinearLayout) findViewById(R.id.imagesLayout);
		// Each image entry gets a vertical layout with its description above the bitmap, appended
		// to imagesLayout in list order; an empty list adds nothing.
		for (int i = 0; i < questioObj.imgArray.size(); i++) {
			LinearLayout imgLayout = new LinearLayout(this);
			imgLayout.setOrientation(LinearLayout.VERTICAL);

			ImageView img = new ImageView(this);
			img.setImageBitmap(getBitmapFromAssets(questioObj.imgArray.get(i).imgFileName));
			TextView imgDes = new TextView(this);
			imgDes.setTypeface(GlobalData.getTypeface(DetailView.this));
			imgDes.setTextColor(Color.BLACK);
			imgDes.setText(""+questioObj.imgArray.get(i).imgDescription);
			imgDes.setPadding(2, 4, 2, 2);
			imgLayout.addView(imgDes);
			imgLayout.addView(img);

			layoutImages.addView(imgLayout);
		}

		txtViews = (TextView) findViewById(R.id.views);
		imgL = (ImageView) findViewById(R.id.LikeImage);
		layoutHelp = (RelativeLayout) findViewById(R.id.helpLayout);

		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup.setOrientation(LinearLayout.HORIZONTAL);
		// radio0 saves the record with the final flag true and radio2 with false; any other id
		// saves nothing.
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.radio0: {
							currentQuestionDBData = dbObj
									.getAllDetailsByQuestionId(
											currentQuestionDBData.questionId,
											false);
							dbObj.saveQuestionData(
									currentQuestionDBData.questionId,
									currentQuestionDBData.rating,
									currentQuestionDBData.views,
									currentQuestionDBData.isFavourite, true);

							break;
						}
						case R.id.radio2: {
							currentQuestionDBData = dbObj
									.getAllDetailsByQuestionId(
											currentQuestionDBData.questionId,
											false);
							dbObj.saveQuestionData(
									currentQuestionDBData.questionId,
									"" + currentQuestionDBData.rating,
									currentQuestionDBData.views,
									currentQuestionDBData.isFavourite, false);
							break;
						}
						default:
							break;
						}
					}

				});
		// Helpful or not

		if (currentQuestionDBData.isHelpful) {
			layoutHelp.setVisibility(View.GONE);
			imgL.setVisibility(View.VISIBLE);
		} else {
			layoutHelp.setVisibility(View.VISIBLE);
			imgL.setVisibility(View.GONE);
		}
		imgR.setVisibility(View.GONE);
		// A blank or whitespace-only views string counts as 0. With "4" stored, the text reads " 5
		// Views" and "5" is saved; with "" it reads " 1 View", singular only because the shown
		// count is viewsCount + 1.
		int viewsCount = Integer
				.parseInt((currentQuestionDBData.views.trim().length() > 0) ? ""
						+ currentQuestionDBData.views.trim() : "0");
		txtViews.setText(" " + (viewsCount + 1)
				+ ((viewsCount == 0) ? " View" : " Views"));
		// The view count is saved each time onCreate runs.
		dbObj.saveQuestionData(currentQuestionDBData.questionId,
				currentQuestionDBData.rating, "" + (viewsCount + 1),
				currentQuestionDBData.isFavourite,
				currentQuestionDBData.isHelpful);

		rating = (RatingBar) findViewById(R.id.ratingBar);
		rating.setClickable(true);

		try {
			// The rating is stored as a string; text that doesn't parse as a float shows as 0
			// stars.
			rating.setRating(Float.parseFloat(currentQuestionDBData.rating));
		} catch (NumberFormatException nfe) {
			rating.setRating(0f);
		}
		rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// Only changes made by the user update the label and store the new rating, for
				// example "3.5".
				if (fromUser) {
					txtRating.setText("Rating: " + String.valueOf(rating)
							+ " / 5");
					currentQuestionDBData = dbObj
							.getAllDetailsByQuestionId(
									currentQuestionDBData.questionId, false);
					dbObj.saveQuestionData(
							currentQuestionDBData.questionId, String
									.valueOf(rating),
							currentQuestionDBData.views,
							currentQuestionDBData.isFavourite,
							currentQuestionDBData.isHelpful);
				}
			}
		});

	}

	/**
	 * Loads "Images/<name>.png" from the assets; if opening fails the error is printed and
	 * decoding goes on with a null stream.
	 */
	private Bitmap getBitmapFromAssets(String imgFileName) {
		AssetManager assetManager = getAssets();
		
		InputStream istr = null;
		try {
			istr = assetManager.open("Images/"+imgFileName + ".png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			if (istr != null)
				istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private void addActionBarTitle() {
		titleActionBar = (ActionBar) findViewById(R.id.actionbar);
		titleActionBar.setTitle(" Answer");
		titleActionBar.setHomeAction(new ActionBar.Action() {
			@Override
			public void performAction(View view) {
				// Same preference writes as onBackPressed, followed by finish.
				SavePreferences("shouldmove", "no");
				SavePreferences("lastread", "" + currentQuestionDBData.questionId);

				finish();
			}

			@Override
			public int getDrawable() {
				return R.drawable.navigation_back;
			}
		});
		// Pin toggle first, then the favourite button.
		titleActionBar.addAction(new ResumeAction());

		titleActionBar.addAction(new favouriteAction());
		Intent startFavBtn = new Intent(DetailView.this, DataList.class)
				.putExtra("Mode", "Bookmarks");
		Intent startAboutBtn = new Intent(DetailView.this,
				LocalWebViewActivity.class).putExtra("Mode", "AboutUs");
	}

	public void onBackPressed() {
		super.onBackPressed();
		SavePreferences("shouldmove", "no");
		// Stores the current question id as "lastread".
		SavePreferences("lastread", "" + currentQuestionDBData.questionId);

	}

	 @Override
	    protected void onDestroy() {
		 // Written before the ad is destroyed and super.onDestroy runs.
		 SavePreferences("shouldmove", "yes");
	        if (adView != null) {
	            adView.destroy();
	        }
	        super.onDestroy();
	    }

	@Override
	protected void onStop() {
		super.onStop();
		SavePreferences("shouldmove", "yes");

	}

	/**
	 * Preferences live in a private file named after the application name; commit writes
	 * synchronously before returning.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"" + AppRater.getApplicationName(this), MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public DataObject getQuestioObj() {
		return questioObj;
	}

	public void setQuestioObj(DataObject questioObj) {
		DetailView.questioObj = questioObj;
	}

	/**
	 * Toggles a single pinned question id stored under "pinno"; ids are compared as integers, so
	 * "07" matches "7".
	 */
	private class ResumeAction implements ActionBar.Action {
		public int getDrawable() {
			String lastPinPreference = getSharedPreferences(
					AppRater.getApplicationName(DetailView.this), MODE_PRIVATE).getString(
					"pinno", "");
			// Shows the remove icon only when the stored pin equals this question's id; an empty
			// pin shows the add icon.
			if (lastPinPreference.trim().length() > 0 && Integer.parseInt(lastPinPreference) == Integer.parseInt(currentQuestionDBData.questionId))
				return R.drawable.bookmark_delete;
			else
				return R.drawable.bookmark2_add;
		}

		public void performAction(View view) {
			String lastPinPreference = getSharedPreferences(
					AppRater.getApplicationName(DetailView.this), MODE_PRIVATE).getString(
					"pinno", "");
			if (lastPinPreference.trim().length() > 0 && Integer.parseInt(lastPinPreference) == Integer.parseInt(currentQuestionDBData.questionId)) {
				// Unpinning clears the id but keeps the activity open.
				SavePreferences("pinno", "");
				SavePreferences("shouldmove", "no");

				GUIs.shortToast(DetailView.this, "Pin has been removed.");
			} else {
				// Pinning replaces any earlier pin, then finishes the activity.
				SavePreferences("pinno", currentQuestionDBData.questionId);
				GUIs.shortToast(
						DetailView.this,
						"Pin has been Set to this answer.You will directly come to here on Next Launch.");
				SavePreferences("shouldmove", "no");
				finish();

			}

		}

	}

	/**
	 * Only ever sets the favourite flag; there is no path here that clears it.
	 */
	private class favouriteAction implements ActionBar.Action {
		public int getDrawable() {
			// Reloads the record so the icon matches the stored favourite flag.
			currentQuestionDBData = dbObj
					.getAllDetailsByQuestionId(
							currentQuestionDBData.questionId, false);
			if (currentQuestionDBData.isFavourite)
				return R.drawable.star_rating_full;
			else
				return R.drawable.star_rating_empty;
		}

		public void performAction(View view) {
			currentQuestionDBData = dbObj
					.getAllDetailsByQuestionId(
							currentQuestionDBData.questionId, false);
			if (currentQuestionDBData.isFavourite)
				GUIs.shortToast(DetailView.this, "Already added to favourite.");
			else {
				// Saves the reloaded rating, views and helpful values unchanged, with favourite
				// set to true.
				dbObj.saveQuestionData(currentQuestionDBData.questionId,
						currentQuestionDBData.rating,
						currentQuestionDBData.views, true,
						currentQuestionDBData.isHelpful);
				GUIs.shortToast(DetailView.this, "Added to favourite.");
			}

		}

	}

}
