/*
 * Lists the learning topics, reopens a pinned question or the last-read position, and offers
 * search, share, rate and about actions. onCreate builds the action bar, the ad banner and the
 * hidden search field, and shows an intro dialog when getContexts() reports a first run. onResume
 * then does one of two things. If a pin is stored and the resume flag is "yes", it opens
 * DetailView on the question at that index. Otherwise it fills the list from GlobalData topics and
 * scrolls to the last-read row, and a tap saves that row and opens DataList for it. The pin, the
 * flag and the last-read row live in one preferences file named by AppRater.getApplicationName.
 */
package ng6.android.learnandroid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ng6.android.context.ContextsActivity;
import com.ng6.android.data.DataObject;
import com.ng6.android.data.DatabaseHandler;
import com.ng6.android.data.GlobalData;
import com.ng6.android.data.XmlParserHandler;
import com.ng6.android.quickActions.ListActionItem;
import com.ng6.android.quickActions.QuickAction;
import com.ng6.android.ui.quickactions.ActionBar;
import com.ng6.android.util.ActionItem;
import com.ng6.android.util.AppRater;

import java.io.IOException;
import java.util.ArrayList;

public class TopicsList extends ContextsActivity  {

	/**
	 * Popup for the action bar's list button. SortResults makes a new one on each tap, and every
	 * action item listener dismisses whatever this field holds when it is clicked.
	 */
	protected QuickAction mQuickAction;

	private ArrayAdapter<String> mTopicsArrayAdapter;
	private ArrayList<String> topicsArray = new ArrayList<String>();
	private TopicsAdapter qAdapter;
	private AdView adView;
	/**
	 * Opened and closed within the list branch of onResume.
	 */
	private DatabaseHandler db;
	private ListView listView;
	private EditText et_search;
	/**
	 * Kept in a field so the intro dialog's button listener can cancel it.
	 */
	private Dialog dialog;
	private ArrayList<DataObject> dataList;
	private ActionItem mainActivity_aboutUs,
	mainActivity_aboutApplication, mainActivity_share, mainActivity_help,
	mainActivity_rateApp,mainActivity_feedback,mainActivity_moreApps;
	private ListActionItem listAction_markRead,listAction_setPin,listAction_bookmark;
	/**
	 * Only tell the menu items apart in onOptionsItemSelected. All items are added with order 0,
	 * so the menu shows them in the order they are added.
	 */
	private static final int ID_MENU_MORE_APPS = 0, ID_MENU_USE = 1,
			ID_MENU_SHARE = 2, ID_MENU_ABOUT=3, ID_MENU_EXIT=4;

	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		// The layout must be set first, because the three calls below look up views in it.
		setContentView(R.layout.listview_header);

		addActionBarTitle();

		AppRater.app_launched(this);

		integrateGoogleAdvts();

		setViews();

		loadWhatisNew();

	}

	/**
	 * The search field starts hidden and only SearchKeyword makes it visible.
	 */
	private void setViews() {

		et_search = (EditText) findViewById(R.id.searchTerm);
		et_search.setVisibility(View.GONE);

		et_search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the IME search action is consumed. Any other action returns false so the
				// default handling still runs.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					closeKeyboard();
					handled = true;
				}
				return handled;
			}
		});

	}

	/**
	 * toggleSoftInput switches the keyboard's current shown or hidden state rather than asking for
	 * a particular state.
	 */
	private void closeKeyboard() {

		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

	}

	/**
	 * integrate Google Ads and load add in the view layout
	 */
	private void integrateGoogleAdvts() {
		// Create the adView.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Lookup the LinearLayout that holds the ad.
		LinearLayout layout = (LinearLayout) findViewById(R.id.adView);

		// Add the adView to it.
		layout.addView(adView);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}

	/**
	 * Releases the AdView before the activity is destroyed.
	 */
	@Override
	public void onDestroy() {

		if (adView != null) {
			adView.destroy();
		}
		// The ad view is released before the superclass tears the activity down.
		super.onDestroy();
	}

	// Ask for confirmation when the user exits
	@Override
	public void onBackPressed() {


		
		// With setCancelable(false), back or an outside tap cannot dismiss the prompt. Only Exit
		// finishes the activity, and Continue, having a null listener, just closes the dialog.
		new AlertDialog.Builder(this)
		.setMessage("Are you sure you want to exit?")
		.setCancelable(false)
		.setPositiveButton("Exit",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						TopicsList.this.finish();
					}
				}).setNegativeButton("Continue", null).show();

	}

	private void loadWhatisNew() {

		// The intro dialog appears only when the context layer says this version is running for
		// the first time.
		if (getContexts().isFirstVersionTime()) {
			showFirstLaunchDialog();
		}

	}

	private void showFirstLaunchDialog() {

		dialog = new Dialog(this);
		dialog.setContentView(R.layout.maindialog);
		dialog.setTitle("About Application");
		dialog.setCancelable(true);

		// set up text

		TextView text = (TextView) dialog.findViewById(R.id.TextView01);

		text.setText(getFirstLaunchInstuctionString() + "");

		ImageView img = (ImageView) dialog.findViewById(R.id.ImageView01);

		// If the logo asset cannot be opened, the method returns before the button is wired and
		// before show(), so no dialog appears.
		try {

			// set up image view
			Drawable d = Drawable.createFromStream(
					getAssets().open("NG6_Logo.png"),
					null);
			img.setImageDrawable(d);
		} catch (IOException e) {

			return;
		}

		Button button = (Button) dialog.findViewById(R.id.Button01);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		dialog.show();

	}

	/**
	 * Builds the intro text shown in the first-launch dialog, with blank lines between paragraphs.
	 */
	private String getFirstLaunchInstuctionString() {

		String launchString = "";

		launchString += ("This App has questions and Answers related to QTP(QuickTest Professional).");
		launchString += "\n\nHP QuickTest Professional software provides functional and regression test automation for software applications and environments. Part of the HP Quality Center tool suite, HP QuickTest Professional can be used for enterprise quality assurance.";
		launchString += "\n\n- This application helps you to study and save the questions.";
		launchString += "\n\n- You can like & bookmark the question \n\n- You can rate the question \n\n- Helps you to keep track of your learning ";
		launchString += "\n\n***You can PIN a question to study later and application directly jump to the PINNED question on next launch.";
		launchString += "\n\n** Press MENU button for more options ***";
		launchString += "\n\n Please provide feedback and rate the application.\n\n We are happy to hear from you...";

		return launchString;
	}

	/**
	 * Reads the pinned question index from the "pinno" key. For example, "12" gives 12, while a
	 * missing or blank value gives -1, which onResume reads as no pin. A non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private int LoadPreferences() {

		SharedPreferences settings = getSharedPreferences(AppRater.getApplicationName(this),
				MODE_PRIVATE);
		String pinNo = settings.getString("pinno", "");

		return (pinNo.trim().length() > 0) ? Integer.parseInt(pinNo)
				: (-1);

	}
	
	/**
	 * Reports true only when "shouldmove" is exactly "yes". A missing value, "YES" or " yes " all
	 * give false.
	 */
	private boolean shouldResume() {

		SharedPreferences settings = getSharedPreferences(AppRater.getApplicationName(this),
				MODE_PRIVATE);
		String shouldmove = settings.getString("shouldmove", "");

		return (shouldmove.trim().length() > 0 && shouldmove.contentEquals("yes")) ? true
				: false;

	}


	/**
	 * Returns the row saved under "lastreadtopic", or 0 when none is stored, so a first run
	 * scrolls to and highlights the top row. Both onResume and the adapter's row colouring use it.
	 */
	private int getLastReadQuestion() {
		SharedPreferences settings = getSharedPreferences(AppRater.getApplicationName(this),
				MODE_PRIVATE);
		String lastreadQId = settings.getString("lastreadtopic", "");

		return (lastreadQId.trim().length() > 0) ? Integer
				.parseInt(lastreadQId) : 0;
	}

	@Override
	protected void onResume() {

		// This runs on every return to the activity, so the list, its selection and its click
		// listener are rebuilt each time and pick up a newly saved last-read row.
		super.onResume();

		listView = (ListView) findViewById(R.id.mylist);
		// A transparent cache color hint keeps the list background transparent while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);

		int pinNo = LoadPreferences();

		// The pin alone is not enough; the stored flag must also say to resume. Otherwise the
		// normal list is shown.
		if (pinNo != -1 && shouldResume()) {
			Intent i = new Intent(TopicsList.this, DetailView.class);
			// The pin is used as an index into GlobalData.getGlobalData(), so it must be within
			// the size of that list. A fresh process has not parsed the questions yet.
			if (GlobalData.getGlobalData() == null)
				GlobalData.setGlobalData(new XmlParserHandler(this).parseItemsXML("android.xml"));
			DetailView.questioObj = GlobalData.getGlobalData().get(
					pinNo);
			startActivity(i);

		} else {
			// Opened here and closed right after the adapter is set, since the adapter draws its
			// rows from GlobalData.
			db = new DatabaseHandler(TopicsList.this);

			qAdapter = new TopicsAdapter(this);
			listView.setAdapter(qAdapter);
			db.close();

			// Scrolls so the last-read row is at the top. For example, a saved "5" brings row 5
			// into view.
			listView.setSelection(getLastReadQuestion());

		
			listView.setFastScrollEnabled(true);
			// Text filtering is turned on with an empty filter, so every row stays visible.
			listView.setTextFilterEnabled(true);
			listView.setFilterText("");

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, long id) {

					// The topic name is read from the tapped row's text view and passed on as the
					// "topicName" extra.
					TextView tx = (TextView) view.findViewById(R.id.txt1);
					Intent i = new Intent(TopicsList.this, DataList.class);
					i.putExtra("topicName", tx.getText().toString());

					// Saved before DataList starts, so that when the user comes back, onResume
					// scrolls to this row and getView highlights it.
					SavePreferences("lastreadtopic", position + "");

					startActivity(i);

				}
			});

		}
	}

	/**
	 * Builds three list-level items whose click handlers only dismiss mQuickAction.
	 */
	private void createListLevelActions() {
		listAction_markRead = new ListActionItem();
		listAction_markRead.setTitle("Mark Read");
		listAction_markRead.setIcon(getResources().getDrawable(
				android.R.drawable.ic_menu_view));

		listAction_markRead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mQuickAction.dismiss();

			}
		});

		listAction_setPin = new ListActionItem();
		listAction_setPin.setTitle("Set PIN");
		listAction_setPin.setIcon(getResources().getDrawable(
				android.R.drawable.ic_menu_mylocation));

		listAction_setPin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mQuickAction.dismiss();

			}
		});

		listAction_bookmark = new ListActionItem();
		listAction_bookmark.setTitle("Like");
		listAction_bookmark.setIcon(getResources().getDrawable(
				android.R.drawable.ic_menu_mylocation));

		listAction_bookmark.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mQuickAction.dismiss();

			}
		});
	}

	/**
	 * The home action finishes the activity, the search action reveals the search field, and the
	 * list action opens the quick-action popup.
	 */
	private void addActionBarTitle() {

		ActionBar titleActionBar = (ActionBar) findViewById(R.id.actionbar);
		titleActionBar.setBackgroundColor(Color.WHITE);
		titleActionBar.setTitle("      Learn Android");

		titleActionBar.setHomeAction(new HomeAction());

		titleActionBar.setHomeLogo(R.drawable.home_trans);
		titleActionBar.addAction(new SearchKeyword());
		titleActionBar.addAction(new SortResults());

		
	}

	/**
	 * Builds the seven popup items, each with a listener that only dismisses mQuickAction. It runs
	 * again on every list-button tap, so each popup gets fresh items.
	 */
	private void createListActions() {

		mainActivity_aboutUs = new ActionItem();
		mainActivity_aboutUs.setTitle("About Us");
		mainActivity_aboutUs.setIcon(getResources().getDrawable(
				R.drawable.action_about_white));

		mainActivity_aboutUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();

			}
		});

		mainActivity_aboutApplication = new ActionItem();
		mainActivity_aboutApplication.setTitle("About Application");
		mainActivity_aboutApplication.setIcon(getResources().getDrawable(
				R.drawable.ic_launcher));

		mainActivity_aboutApplication.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();

			}
		});

		mainActivity_help = new ActionItem();
		mainActivity_help.setTitle("Help");
		mainActivity_help.setIcon(getResources().getDrawable(
				R.drawable.action_help));

		mainActivity_help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();

			}
		});

		mainActivity_share = new ActionItem();
		mainActivity_share.setTitle("Refer to Friend");
		mainActivity_share.setIcon(getResources().getDrawable(
				android.R.drawable.ic_menu_share));

		mainActivity_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();

			}
		});

		mainActivity_rateApp = new ActionItem();
		mainActivity_rateApp.setTitle("Rate Application");
		mainActivity_rateApp.setIcon(getResources().getDrawable(
				R.drawable.action_rating));

		mainActivity_rateApp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();

			}
		});

		mainActivity_moreApps = new ActionItem();
		mainActivity_moreApps.setTitle("More Apps");
		mainActivity_moreApps.setIcon(getResources().getDrawable(
				android.R.drawable.ic_menu_more));

		mainActivity_moreApps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});

		mainActivity_feedback = new ActionItem();
		mainActivity_feedback.setTitle("Send Feedback");
		mainActivity_feedback.setIcon(getResources().getDrawable(
				R.drawable.titeoption_icon_email_light));

		mainActivity_feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mQuickAction.dismiss();

			}
		});

	}

	/**
	 * Adapter whose rows are the strings from GlobalData.getGlobalTopics(). Each item and id is
	 * simply the row position.
	 */
	private class TopicsAdapter extends BaseAdapter {

		private Context mContext;

		public TopicsAdapter(Context c) {
			this.mContext = c;
			LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			
			// If no topics are loaded yet, parses "android.xml" and stores the result through
			// GlobalData.setGlobalData before the topics size is read.
			if(GlobalData.getGlobalTopics() == null)
			{
				   XmlParserHandler xmlHandler = new XmlParserHandler(mContext);	   
				   ArrayList<DataObject> xmlDataObject = xmlHandler.parseItemsXML("android.xml");

				   GlobalData.setGlobalData(xmlDataObject);
			}
			
			return GlobalData.getGlobalTopics().size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row on every call, ignoring convertView.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View rowView = null;
			try {
				rowView = getLayoutInflater().inflate(
						R.layout.message, null);

			} catch (Exception e) {
			}

			TextView questionTxt = (TextView) rowView.findViewById(R.id.txt1);
			questionTxt.setTextColor(Color.BLACK);
			questionTxt.setTextSize(16);
			questionTxt.setTypeface(GlobalData.getTypeface(mContext));

			questionTxt.setText(GlobalData.getGlobalTopics().get(position));
			
			 // change the row color based on last read topic
	        if (position == getLastReadQuestion() )
	        {
	            rowView.setBackgroundColor(Color.parseColor("#E8F2FE"));
	        }
	        else
	        {
	           // Other rows are reset explicitly, because a row could otherwise keep a colour set
	           // earlier.
	           rowView.setBackgroundColor(Color.TRANSPARENT);
	        }


			return rowView;

		}
	}

	private void shareAppWithFriends() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The share text ends with a market link built from this app's package name.
		String shareBody = "This app is useful to learn software testing. Download at "
				+ Uri.parse("market://details?id=" + getPackageName());

		intent.putExtra(Intent.EXTRA_TEXT, shareBody);

		try {
			// A chooser lists the apps that can receive plain text. If no activity can handle it,
			// the exception is caught and nothing is shown.
			startActivity(Intent.createChooser(intent, "Select an action"));
		} catch (ActivityNotFoundException ex) {

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(0, ID_MENU_USE, 0, "Rate the App");
		menu.add(0, ID_MENU_SHARE, 0, "Share this App");
		menu.add(0, ID_MENU_ABOUT, 0, "About");
		menu.add(0, ID_MENU_MORE_APPS, 0, "More Apps");
		menu.add(0, ID_MENU_EXIT, 0, "Exit");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Starts true, so each recognised item reports the selection as handled. Only the final
		// else reports false.
		boolean result = true;

		int itemId = item.getItemId();
		if(itemId == ID_MENU_EXIT)
		{
			
			finish();
		}
		else if (itemId == ID_MENU_SHARE) {
			shareAppWithFriends();
			
			
			
		} else if (itemId == ID_MENU_ABOUT) {

			Intent intent = new Intent(this, LocalWebViewActivity.class);
			intent.putExtra("Mode", "About");
			startActivity(intent);
			

		} else if (itemId == ID_MENU_MORE_APPS) {

			// Opens a market search. If no app handles the market scheme, the exception is caught
			// and nothing happens.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://search?q=pub:NG6"));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
			}

		} else if (itemId == ID_MENU_USE) {

			// Uses a separate "apprater" preferences file, not the app-named file used for pins
			// and the last-read row. The editor is handed to the rate dialog and committed once
			// showRateDialog returns.
			final SharedPreferences prefs = getSharedPreferences(
					"apprater", MODE_PRIVATE);
			final SharedPreferences.Editor editor = prefs.edit();
			AppRater.showRateDialog(this, editor);
			editor.commit();

		} else {

			result = false;

		}
		return result;
	}

	/**
	 * List button action. Because the popup is rebuilt on every tap, each show is anchored to the
	 * view that was tapped.
	 */
	private class SortResults implements ActionBar.Action {

		public void performAction(View view) {

			createListActions(); // the action items must exist before they are added below

			mQuickAction = new QuickAction(view);
			mQuickAction.addActionItem(mainActivity_aboutApplication);
			mQuickAction.addActionItem(mainActivity_aboutUs);
			mQuickAction.addActionItem(mainActivity_help);
			mQuickAction.addActionItem(mainActivity_share);
			mQuickAction.addActionItem(mainActivity_rateApp);
			mQuickAction.addActionItem(mainActivity_feedback);
			mQuickAction.addActionItem(mainActivity_moreApps);
			mQuickAction.show();
		}

		public int getDrawable() {
			return R.drawable.collections_view_list;
		}
	}

	private class SearchKeyword implements ActionBar.Action {

		public void performAction(View view) {
			
			// Only reveals the field. Hiding it again happens nowhere in this class.
			et_search.setVisibility(View.VISIBLE);
		}

		public int getDrawable() {
			return R.drawable.action_search;
		}
	}

	private class HomeAction implements ActionBar.Action {

		public void performAction(View view) {

			TopicsList.this.finish();

		}

		public int getDrawable() {
			return R.drawable.home_trans;
		}
	}

	/**
	 * Writes to the same app-named preferences file that LoadPreferences, shouldResume and
	 * getLastReadQuestion read. commit() writes synchronously, so the saved value is already
	 * stored when onResume runs after returning.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences(""
				+ AppRater.getApplicationName(this), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

}
