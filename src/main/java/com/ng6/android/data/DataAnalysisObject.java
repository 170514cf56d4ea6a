/*
 * Holds one question's stored rating, view count and flags, filled from a database row.
 */
package com.ng6.android.data;

public class DataAnalysisObject {

	public String questionId = "";
	public String rating = "";
	public Boolean isFavourite=false;
	public String views = "";
	public Boolean isHelpful=false;
	
}
