/*
 * Keeps process-wide static state: the parsed topic names and the question list, both set once
 * parsing finishes, plus a helper that loads the bundled font.
 */
package com.ng6.android.data;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

public class GlobalData {

	
	public static final String ADMOB_KEY="YOUR_ADMOB_PUBLISHER_ID";
	
	/**
	 * Set by ItemsXMLParser.getResponseData and null until then.
	 */
	public static ArrayList<String> globalTopics;
	
	public static ArrayList<String> getGlobalTopics() {
		return globalTopics;
	}
	public static void setGlobalTopics(ArrayList<String> globalTopics) {
		GlobalData.globalTopics = globalTopics;
	}
	
	
	public static ArrayList<DataObject> globalData;

	public static void setGlobalData(ArrayList<DataObject> parseItemsXMLDataList) {
		globalData = parseItemsXMLDataList;  
		
		
	}
	
	public static ArrayList<DataObject> getGlobalData() {
		return globalData;  
		
		
	}
	
	/**
	 * Loads a new Typeface from the asset on every call; nothing is cached.
	 */
	public static Typeface  getTypeface(Context context)
	{
		return Typeface.createFromAsset(context.getAssets(),"DroidSans.ttf");
		 
	}
	
}
