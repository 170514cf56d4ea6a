/*
 * Shows the questions of one topic as a scrollable list and opens the chosen question in
 * DetailView. onCreate builds the layout, the title action bar and a banner ad. Each onResume
 * filters the shared GlobalData list by the "topicName" extra and titles the bar from the first
 * match. It also binds a fresh adapter, scrolls to the stored last-read position and wires row
 * taps. Each row asks DatabaseHandler for that question's saved details to draw read, view,
 * rating, favourite and like markers. An options menu and an action-bar popup offer rating,
 * sharing, about and store links.
 */
package ng6.android.learnandroid;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ng6.android.context.ContextsActivity;
import com.ng6.android.data.DataAnalysisObject;
import com.ng6.android.data.DataObject;
import com.ng6.android.data.DatabaseHandler;
import com.ng6.android.data.GlobalData;
import com.ng6.android.quickActions.ListActionItem;
import com.ng6.android.quickActions.QuickAction;
import com.ng6.android.ui.quickactions.ActionBar;
import com.ng6.android.util.ActionItem;
import com.ng6.android.util.AppRater;

import java.util.ArrayList;

public class DataList  extends ContextsActivity  {
	  /**
	   * Option menu ids, compared one by one in onOptionsItemSelected, so each must stay distinct.
	   */
	  private static final int ID_MENU_MORE_APPS = 0;
	  private static final int ID_MENU_USE=1;
	  private static final int ID_MENU_SHARE=2;
	  private static final int ID_MENU_ABOUT=3;
	  private static final int ID_MENU_EXIT=4;
	private ListView listView;
	private QuestionsAdapter qAdapter;
	private DatabaseHandler db ;
	protected QuickAction mQuickAction;
	/**
	 * Holds the filtered questions; adapter positions, row lookups and the click handler all index
	 * into this list by the same position.
	 */
	private ArrayList<DataObject> dataList;
	private ActionBar titleActionBar;
	private AdView adView;
	private Dialog dialog;
	private ActionItem mainActivity_aboutUs;
	private ActionItem mainActivity_aboutApplication;
	private ActionItem mainActivity_share;
	private ActionItem mainActivity_feedback;
	private ActionItem mainActivity_rateApp;
	private ActionItem mainActivity_help;
	private ActionItem mainActivity_moreApps;

	private ListActionItem listAction_setPin;
	private ListActionItem listAction_bookmark;
	private ListActionItem listAction_markRead;

	/**
	 * addActionBarTitle must run here, before onResume, because onResume sets the title on
	 * titleActionBar.
	 */
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		addActionBarTitle();
		integrateGoogleAdvts();
	}

	/**
	 * Requires the layout to contain a LinearLayout with id adView; the banner is added to it and
	 * a generic request is sent at once.
	 */
	private void integrateGoogleAdvts() {
		adView = new AdView(this, AdSize.BANNER, "a151371f737a72c");
		 
		// Lookup the LinearLayout that hosts the banner
		LinearLayout layout = (LinearLayout)findViewById(R.id.adView);
		 
		// Add the adView to it
		
		layout.addView(adView);
		 
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		
		adView.loadAd(adRequest);
	}

	/**
	 * Reads the "lastread" string from preferences named after the application name; a blank or
	 * missing value gives 0, and "12" gives 12. A non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private int getLastReadQuestion() {
		String lastreadQId = getSharedPreferences(AppRater.getApplicationName(this), MODE_PRIVATE).getString("lastread", "");
		if(lastreadQId.trim().length()>0)
			return Integer.parseInt(lastreadQId);
		else
			return 0;
	}

	/**
	 * The list is rebuilt on every resume, so database changes made while DetailView was open show
	 * on return.
	 */
	protected void onResume() {
		super.onResume();
		listView = (ListView)findViewById(R.id.mylist);
		// A transparent cache hint keeps the list background from turning solid while
		// scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
		Bundle value =getIntent().getExtras();
		dataList = new ArrayList<DataObject>();
		// Without extras dataList stays empty, the list shows no rows and the title is left
		// unchanged.
		if(value != null)
		{
			String s = value.getString("topicName");
			ArrayList<DataObject> appData = GlobalData.getGlobalData();
			for(int i =0;i < appData.size();i++)
			{
				// Matching ignores case, so a topic stored as "Java" matches an extra of "java"; a
				// null extra matches nothing.
				if(appData.get(i).topicName.equalsIgnoreCase(s)){
					dataList.add(appData.get(i));
				}

			}
		}
		if(!dataList.isEmpty())
			titleActionBar.setTitle(""+dataList.get(0).topicName);
		
		 // The same handler is used by the adapter's getView to look up each question's details.
		 db = new DatabaseHandler(this); 
		qAdapter = new QuestionsAdapter(this);
		listView.setAdapter(qAdapter);
		db.close();
		// Scrolls so the row at the stored index is shown; 0 means the top of the list.
		listView.setSelection(getLastReadQuestion());
		listView.setFastScrollEnabled(true);
		listView.setTextFilterEnabled(true);
		listView.setFilterText("");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The question is passed through DetailView's static field rather than as an
				// Intent extra, and it is set before startActivity.
				Intent i = new Intent(DataList.this,DetailView.class);
				DetailView.questioObj =dataList.get(position);
				startActivity(i);
			}

		});
	}

	/**
	 * Builds three list-level popup items; each click handler only dismisses mQuickAction.
	 */
	private void createListLevelActions() {
		listAction_markRead = new ListActionItem();
		listAction_markRead.setTitle("Mark Read");
		listAction_markRead.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_view));
		listAction_markRead.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				mQuickAction.dismiss();
			}
		});
		listAction_setPin = new ListActionItem();
		listAction_setPin.setTitle("Set PIN");
		listAction_setPin.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_mylocation));
		listAction_setPin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});
		listAction_bookmark = new ListActionItem();
		listAction_bookmark.setTitle("Like");
		listAction_bookmark.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_mylocation));
		listAction_bookmark.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});
	}

	/**
	 * The home action closes this screen, and the added action opens the popup menu built by
	 * openMenuAction.
	 */
	private void addActionBarTitle() {
		titleActionBar = (ActionBar)findViewById(R.id.actionbar);

		titleActionBar.setHomeAction(new ActionBar.Action() {

			public int getDrawable() {
				return R.drawable.navigation_back;
			}

			public void performAction(View view) {
				finish();
			}

		});
		titleActionBar.addAction(new openMenuAction());

		Intent bookmarksMode = new Intent(this,DataList.class);
		bookmarksMode.putExtra("Mode", "Bookmarks");
	}


	/**
	 * Recreates all seven popup items on each call; every handler only dismisses the current
	 * popup.
	 */
	private void createListActions() {
		mainActivity_aboutUs = new ActionItem();
		mainActivity_aboutUs.setTitle("About Us");
		mainActivity_aboutUs.setIcon(getResources().getDrawable(R.drawable.action_about_white));
		mainActivity_aboutUs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});

		mainActivity_aboutApplication = new ActionItem();
		mainActivity_aboutApplication.setTitle("About Application");
		mainActivity_aboutApplication.setIcon(getResources().getDrawable(R.drawable.ic_launcher));
		mainActivity_aboutApplication.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});

		mainActivity_help = new ActionItem();
		mainActivity_help.setTitle("Help");
		mainActivity_help.setIcon(getResources().getDrawable(R.drawable.action_help));
		mainActivity_help.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});

		mainActivity_share = new ActionItem();
		mainActivity_share.setTitle("Refer to Friend");
		mainActivity_share.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_share));
		mainActivity_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});

		mainActivity_rateApp = new ActionItem();
		mainActivity_rateApp.setTitle("Rate Application");
		mainActivity_rateApp.setIcon(getResources().getDrawable(R.drawable.action_rating));
		mainActivity_rateApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});

		mainActivity_moreApps = new ActionItem();
		mainActivity_moreApps.setTitle("More Apps");
		mainActivity_moreApps.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_more));
		mainActivity_moreApps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});

		mainActivity_feedback = new ActionItem();
		mainActivity_feedback.setTitle("Send Feedback");
		mainActivity_feedback.setIcon(getResources().getDrawable(R.drawable.titeoption_icon_email_light));
		mainActivity_feedback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mQuickAction.dismiss();
			}
		});
	}

	private class openMenuAction implements ActionBar.Action {

		@Override
		public int getDrawable() {
			return android.R.drawable.ic_menu_info_details;
		}

		/**
		 * Anchors a new popup to the tapped view on each tap, so mQuickAction always points at the
		 * latest one.
		 */
		@Override
		public void performAction(View view) {
			createListActions();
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
	}


	/**
	 * Sends plain text containing a store link built from this package name. If no activity can
	 * handle it, the exception is caught and nothing happens.
	 */
	private void shareAppWithFriends() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "This app is useful to learn software testing. Download at " + 
				Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(Intent.createChooser(share, "Select an action"));
		} catch (ActivityNotFoundException ex) {
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Create the Default Menu Options.
		menu.add(0, ID_MENU_USE,0,"Rate the App");
		menu.add(0, ID_MENU_SHARE, 0,"Share this App");
		menu.add(0,ID_MENU_ABOUT, 0, "About");
		menu.add(0, ID_MENU_MORE_APPS,0,"More Apps");
		menu.add(0, ID_MENU_EXIT,0,"Exit");
		return true;
	}
	/** This function is called when user clicks the menu options */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Unknown ids return false so the menu event is not reported as handled.
		boolean returnValue = true;
		if(item.getItemId() == ID_MENU_EXIT)
		{
			finish();
		}
		else if(item.getItemId() == ID_MENU_SHARE)
		{
			shareAppWithFriends();
		}
		else if(item.getItemId() == ID_MENU_ABOUT)
		{
			Intent i = new Intent(this,LocalWebViewActivity.class);
			i.putExtra("Mode", "About");
			startActivity(i);
		}
		else if(item.getItemId() == ID_MENU_MORE_APPS)
		{
			// Opens a store search by publisher; if no store app is installed, the exception is
			// caught and nothing happens.
			Intent intent = new Intent(Intent.ACTION_VIEW)
			.setData(Uri.parse("market://search?q=pub:NG6"));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
			}
		}
		else if(item.getItemId() == ID_MENU_USE)
		{
			// The editor for the "apprater" preferences is handed to the dialog and committed once
			// showRateDialog returns.
			SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			AppRater.showRateDialog(this,editor);
			editor.commit();
		}
		else
		{
			returnValue = false;
		}
		return returnValue;
	}
	@Override
	public void onDestroy() {
		// The ad view is released before the superclass tears down the activity.
		if (adView != null) {
	      adView.destroy();
	    }
	 super.onDestroy();
	}
	

	/**
	 * Row count follows dataList. getItem and getItemId both return the position itself rather
	 * than the question.
	 */
	private class QuestionsAdapter extends BaseAdapter {
		private Context mContext;
		int mGalleryItemBackground;
		public QuestionsAdapter(Context context) {
			mContext = context;
			LayoutInflater.from(mContext);
		}

		public int getCount() {
			return dataList.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row on every call instead of reusing convertView, then fills it from
		 * dataList and the database.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			View rowView = null;
			try{
				rowView = getLayoutInflater().inflate(R.layout.rowlayout, null);
			}catch(Exception e){

			}
			TextView questionTxt = (TextView) rowView.findViewById(R.id.question);

			ImageView favImage = (ImageView) rowView
					.findViewById(R.id.row_favImage);

			ImageView readImage = (ImageView) rowView
					.findViewById(R.id.ReadImage);

			ImageView likeImage = (ImageView) rowView
					.findViewById(R.id.row_LikeImage);
			
			
			TextView viewsTxt = (TextView) rowView
					.findViewById(R.id.q_views);
			
			TextView ratingTxt = (TextView) rowView
					.findViewById(R.id.q_ratingbar_txt);
			
			
			questionTxt.setTextColor(Color.BLACK);
			questionTxt.setTextSize(16.0f);
			questionTxt.setTypeface(GlobalData.getTypeface(mContext));
			// A non-null result means the question has a stored record. It is then shown as read
			// with a tick and a light blue background, together with its counters and flags.
			DataAnalysisObject obj = db.getAllDetailsByQuestionId(dataList.get(position).questionId,false);
			if (obj !=null) {
				readImage.setImageResource(R.drawable.ticker);
				rowView.setBackgroundColor(Color.parseColor("#E8F2FE"));
				
			// Singular or plural follows the parsed count: "1" gives "Viewed: 1  time" and "3"
			// gives "Viewed: 3  times".
			viewsTxt.setText("Viewed: "+obj.views + " "+ (Integer.parseInt(obj.views) >1 ? " times" : " time" ));
			
			// A blank rating leaves the field as inflated. "0" hides it, "4.5" shows "Rating: 4.5
			// / 5", and text that does not parse as a float hides it.
			if(obj.rating.trim().length() >0){
				try{
					if(Float.parseFloat(obj.rating)==0.0)
					ratingTxt.setVisibility(View.GONE);
					else
					ratingTxt.setText("Rating: "+Float.parseFloat(obj.rating)+" / 5");
				}catch (NumberFormatException e) {
					ratingTxt.setVisibility(View.GONE);
				}
			}
			
			
			if(obj.isFavourite)
				favImage.setVisibility(View.VISIBLE);
			else
				favImage.setVisibility(View.GONE);
			
			if(obj.isHelpful)
				likeImage.setVisibility(View.VISIBLE);
			else
				likeImage.setVisibility(View.GONE);
						
			}
			else
			{
				// A question with no stored record shows none of the markers or counters.
				favImage.setVisibility(View.GONE);
				readImage.setVisibility(View.GONE);
				likeImage.setVisibility(View.GONE);
				viewsTxt.setVisibility(View.GONE);
				ratingTxt.setVisibility(View.GONE);
				
			}
			
			questionTxt.setText(dataList.get(position).getQuestionTxt());
			return rowView;
		}

		/**
		 * Holds references to a menu row's layout, icon and name.
		 */
		class ViewHolder {
			public LinearLayout layoutMenu;
			public ImageView menuImg;
			TextView menuName;
		}

	}
}
