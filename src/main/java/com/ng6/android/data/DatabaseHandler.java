/*
 * Stores a rating, a view count and bookmark and helpful flags for each question id in a SQLite
 * file on external storage. The constructor creates the file and table, then closes its handle.
 * Each public method reopens the file through the overridden getReadableDatabase or
 * getWritableDatabase and closes it before returning. Those overrides open the file directly, so
 * SQLiteOpenHelper's version handling, which would call onCreate and onUpgrade, is not reached
 * from this class. saveQuestionData creates a missing row and then updates it, and the two readers
 * map rows to DataAnalysisObject, parsing the flags from text.
 */
package com.ng6.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "LearnAndroid";
	private static final String TABLE_QUESTION_DATA = "LearnAndroidData";
	private static final String KEY_ID = "id";
	private static final String KEY_QID = "questionId";
	private static final String KEY_RATING = "rating";
	private static final String KEY_IS_BOOKMARKED = "isBookmarked";
	private static final String KEY_IS_HELPFUL = "isHelpful";
	private static final String KEY_VIEWS="views";
	/**
	 * The database file sits at the root of external storage under DATABASE_NAME, not in the app's
	 * private folder.
	 */
	public static final String DATABASE_FILE_PATH = Environment
			.getExternalStorageDirectory() + "";
	private SQLiteDatabase database;

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
		
		// An open or SQL failure is only logged, so the file may not exist afterwards, and the
		// OPEN_READWRITE open below then fails on later calls.
		try
		{
		database =
		SQLiteDatabase.openDatabase(DATABASE_FILE_PATH+File.separator+DATABASE_NAME,null,SQLiteDatabase.CREATE_IF_NECESSARY);
		
		// Every column except the integer id is TEXT, so the flags are stored as strings such as
		// "true".
		String CREATE_QUESTION_DATA_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUESTION_DATA + "("
	            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_QID + " TEXT,"
	            + KEY_RATING + " TEXT," + KEY_VIEWS + " TEXT,"
	            + KEY_IS_BOOKMARKED + " TEXT," + KEY_IS_HELPFUL + " TEXT"+")";
		
		database.execSQL(CREATE_QUESTION_DATA_TABLE);
		}
		catch(SQLiteException e)
		{
			Log.e("", "error -- "+e.getMessage(), e);
		}
		finally
		{
		// Closed whenever it was opened; every method below opens its own handle.
		if (database != null)
			database.close();
		}
	}


	// Opens the database file on external storage read-only
	public SQLiteDatabase getReadableDatabase(){
		
		// Each call replaces the shared database field with a new handle, and the caller is
		// responsible for closing the handle it receives.
		database =
		SQLiteDatabase.openDatabase(DATABASE_FILE_PATH+File.separator+DATABASE_NAME,null,SQLiteDatabase.OPEN_READONLY);
		return database;
		
		
	}
	
	// Opens the database file on external storage read-write
	public SQLiteDatabase getWritableDatabase(){
		
		// Without CREATE_IF_NECESSARY, so the file must already exist from the constructor.
		database =
		SQLiteDatabase.openDatabase(DATABASE_FILE_PATH+File.separator+DATABASE_NAME,null,SQLiteDatabase.OPEN_READWRITE);
		return database;
		
		
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_QUESTION_DATA_TABLE = "CREATE TABLE " + TABLE_QUESTION_DATA + " if not exists("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_QID + " TEXT,"
				+ KEY_RATING + " TEXT," + KEY_VIEWS + " TEXT,"
				+ KEY_IS_BOOKMARKED + " TEXT," + KEY_IS_HELPFUL + " TEXT"+")";

		db.execSQL(CREATE_QUESTION_DATA_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION_DATA);

		// Create tables again
		onCreate(db);
	}


	/**
	 * Inserts a row for questionId if none exists, then applies the given values to that row.
	 */
	public void saveQuestionData(String questionId,String rating,String views,Boolean isBookmarked,Boolean isHelpful)
	{
		
		SQLiteDatabase db =  this.getWritableDatabase();
		
		// The lookup opens and closes its own separate handle, so db stays open for the steps
		// below.
		String lineNo = getLineNumberForQuestionId(questionId);
		
		
		
		// A reference comparison that works because the lookup returns the literal "-1" when no
		// row matches, and string literals are interned.
		if(lineNo == "-1")
		{
			
			
			
			ContentValues values = new ContentValues();
			values.put(KEY_QID, questionId); 
			values.put(KEY_IS_BOOKMARKED,isBookmarked);
			values.put(KEY_IS_HELPFUL,isHelpful);
			values.put(KEY_RATING, rating);
			values.put(KEY_VIEWS, views);
			db.insert(TABLE_QUESTION_DATA, null, values);
			
			// The id is read again so the update below targets the newly inserted row.
			lineNo = getLineNumberForQuestionId(questionId);
		}
		
		
		// Only supplied values are written: blank rating or views, and false flags, are left out,
		// so a flag can be set to "true" here but a false argument leaves the stored value as it
		// is.
		ContentValues values = new ContentValues();
		
		if(rating.trim().length()>0)
			values.put(KEY_RATING, rating);
		// For example, saveQuestionData("5", "", "", true, false) changes only isBookmarked to
		// "true" on question 5's row.
		if(isBookmarked)
			values.put(KEY_IS_BOOKMARKED,""+isBookmarked);
		if(views.trim().length()>0)
			values.put(KEY_VIEWS, views);
		if(isHelpful)
			values.put(KEY_IS_HELPFUL,""+isHelpful);
		// The row id is concatenated into the where clause, with no bound arguments.
		db.update(TABLE_QUESTION_DATA, values, KEY_ID + " = "+lineNo, null);

		db.close(); // Closing database connection
	}
	
	/**
	 * Returns the id of the first row whose questionId matches, as a string, or "-1" when there is
	 * none.
	 */
	private String getLineNumberForQuestionId(String questionId)
	{
		String lineItemId = "";
		String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_DATA + "  where questionId=?";
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(questionId) });

		// A non-empty result always allows moveToFirst, so the empty-string default is only
		// returned if that move fails.
		if(cursor.getCount()>0)
		{
		if (cursor.moveToFirst()) {

			lineItemId = cursor.getString(cursor.getColumnIndex(KEY_ID));
		}
		}
		else
		{
			lineItemId = "-1";
		}
		cursor.close();

		db.close();

		return lineItemId;
}
	
	/**
	 * Returns the stored values for qId, or null when no row exists and shouldInsertIfnot is
	 * false; when it is true, a row with "0" for rating and views is created first.
	 */
	public DataAnalysisObject getAllDetailsByQuestionId(String qId,boolean shouldInsertIfnot)
	{
		DataAnalysisObject record = null;

		String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_DATA + " where "+KEY_QID+"= ?";
		// An empty qId (compared by reference with the literal) is queried as "1", while the
		// insert below still receives the original qId.
		String[] selectionArgs = new String[] { String.valueOf(qId==""?"1":qId) };

		SQLiteDatabase db = this.getWritableDatabase();

		
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
		// saveQuestionData opens and closes its own handle; db remains open for the second query.
		if (cursor.getCount() == 0 && shouldInsertIfnot) {
			saveQuestionData(qId, "0", "0", false, false);
			cursor.close();
			cursor = db.rawQuery(selectQuery, selectionArgs);
		}
		
		if ((cursor.getCount()>0) && cursor.moveToFirst()) {

			record = new DataAnalysisObject();

			// Only the exact text "true", ignoring case, parses to true; any other value,
			// including null, gives false.
			record.isFavourite = Boolean.parseBoolean(cursor.getString(cursor
					.getColumnIndexOrThrow(KEY_IS_BOOKMARKED)));
			record.isHelpful = Boolean.parseBoolean(cursor.getString(cursor
					.getColumnIndexOrThrow(KEY_IS_HELPFUL)));

			record.questionId = cursor.getString(cursor
					.getColumnIndexOrThrow(KEY_QID));

			record.rating =cursor.getString(cursor
					.getColumnIndexOrThrow(KEY_RATING));

			record.views =cursor.getString(cursor
					.getColumnIndexOrThrow(KEY_VIEWS));

			cursor.close();

			db.close();
		} else {
			cursor.close();

			db.close();

		}

		return record;
	}
	
	public ArrayList<DataAnalysisObject> getAllRecords() {

		ArrayList<DataAnalysisObject> qArray = new ArrayList<DataAnalysisObject>();
		// questionId is a TEXT column, so the ordering is by string: "10" comes before "2".
		String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_DATA + " order by questionId"+" asc";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount()>0) {

			if (cursor.moveToFirst()) {
				if (cursor.moveToFirst()) {
					do {
						DataAnalysisObject record = new DataAnalysisObject();

						record.isFavourite = Boolean
								.parseBoolean(cursor.getString(cursor
										.getColumnIndexOrThrow(KEY_IS_BOOKMARKED)));
						record.isHelpful = Boolean
								.parseBoolean(cursor.getString(cursor
										.getColumnIndexOrThrow(KEY_IS_HELPFUL)));

						record.questionId = cursor.getString(cursor
								.getColumnIndexOrThrow(KEY_QID));

						record.rating = cursor.getString(cursor
								.getColumnIndexOrThrow(KEY_RATING));
						
						record.views = cursor.getString(cursor
								.getColumnIndexOrThrow(KEY_VIEWS));

						
						qArray.add(record);
					} while (cursor.moveToNext());
				}
			}
		}
		// The database is closed before the cursor; both are closed on every path, including an
		// empty table.
		db.close();

		cursor.close();

		// return record list
		return qArray;
	}

	
	
	
}
