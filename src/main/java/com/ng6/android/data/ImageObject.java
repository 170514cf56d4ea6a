/*
 * Holds one image's file name and description from a question element.
 */
package com.ng6.android.data;

public class ImageObject {
	
	public String imgFileName="";
	public String imgDescription="";
	

}
