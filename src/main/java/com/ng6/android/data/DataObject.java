/*
 * Holds one parsed question: its text, answer, source code, explanation, topic name and images,
 * plus a static slot where one instance can be shared across the app.
 */
package com.ng6.android.data;

import java.util.ArrayList;

public class DataObject {
	
	/**
	 * Shared instance read and written through getDataObj and setDataObj; it stays null until
	 * something sets it.
	 */
	public static DataObject dataObj = null;
	/**
	 * ItemsXMLParser sets this to the question's position in its parsed list, so the first
	 * question is "0".
	 */
	public String questionId = "";
	public String questionTxt = "";
	public String answerTxt = "";
	public String imgFile = "";
	public String sourceTxt = "";
	public String explnation = "";
	public String topicName = "";
	/**
	 * Starts as an empty list so the parser can append images without a null check.
	 */
	public ArrayList<ImageObject> imgArray = new ArrayList<ImageObject>(); 
	
	public String getQuestionTxt() {
		return questionTxt;
	}
	public void setQuestionTxt(String questionTxt) {
		this.questionTxt = questionTxt;
	}
	public String getAnswerTxt() {
		return answerTxt;
	}
	public void setAnswerTxt(String answerTxt) {
		this.answerTxt = answerTxt;
	}
	public String getImgFile() {
		return imgFile;
	}
	public void setImgFile(String imgFile) {
		this.imgFile = imgFile;
	}
	public String getSourceTxt() {
		return sourceTxt;
	}
	public void setSourceTxt(String sourceTxt) {
		this.sourceTxt = sourceTxt;
	}
	public String getExplnation() {
		return explnation;
	}
	public void setExplnation(String explnation) {
		this.explnation = explnation;
	}
	public static DataObject getDataObj() {
		return dataObj;
	}
	public static void setDataObj(DataObject dataObj) {
		DataObject.dataObj = dataObj;
	}
	/**
	 * Builds a new, separate instance and ignores this one; questionId stays "" and the given list
	 * is stored as the image list itself.
	 */
	public DataObject createDataObject(String topicName,String questionTxt,String answerTxt,ArrayList<ImageObject> imgFile,String sourceTxt,String ex) {
		DataObject dataObj = new DataObject();
		dataObj.topicName = topicName;
		dataObj.questionTxt = questionTxt;
		dataObj.answerTxt = answerTxt;
		dataObj.imgArray = imgFile;
		dataObj.sourceTxt = sourceTxt;
		dataObj.explnation = ex;
		
		return dataObj;
	}
	

}
