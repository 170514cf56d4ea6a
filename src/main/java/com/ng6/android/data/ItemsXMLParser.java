/*
 * Acts as a SAX handler that turns question XML into DataObject instances, each tagged with the
 * topic named by its enclosing questions element. Text between tags accumulates in sb, which every
 * start tag resets, and each end tag copies that text into the current question or image. A
 * question gets its id from its position in the list when it closes, and an image is appended to
 * the current question when its element closes. getResponseData is called after parsing and also
 * publishes the collected topic names to GlobalData.
 */
package com.ng6.android.data;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ItemsXMLParser extends DefaultHandler {

	Boolean currentElement = false;
	String currentValue = null;
	StringBuilder sb = new StringBuilder();
	ArrayList<DataObject> itemPropertiesList = new ArrayList<DataObject>();
	ArrayList<String> topicsArray = new ArrayList<String>();
	public DataObject itemPropertiesObj = new DataObject();
	private ImageObject currentImage = null;

	private static final String LOG_TAG = "RspParser";

	private String currentTopicName;

	/**
	 * The file name argument is not used; input comes from the XMLReader this handler is attached
	 * to.
	 */
	public ItemsXMLParser(String xmlFileName) {
		super();

	}

	// Returns the parsed questions and stores the collected topic names globally
	public ArrayList<DataObject> getResponseData() {

		GlobalData.setGlobalTopics(topicsArray);
		return itemPropertiesList;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		currentElement = true;
		// Resetting here means sb holds only the text since the latest start tag, which is what
		// the matching end tag reads.
		sb = new StringBuilder();
		// Start tags are matched case-sensitively, while most end-tag checks ignore case.
		if (localName.equals("question")) {

			itemPropertiesObj = new DataObject();

			itemPropertiesObj.topicName = currentTopicName;
			
		}
		else if (localName.equals("image")) {

			currentImage = new ImageObject();
		}
		else if (localName.equals("questions")) {

			// Topic name with the first letter capitalised and the rest lower case
			String value = atts.getValue(("TopicName"));
			// A questions element without TopicName fails here with a NullPointerException, and an
			// empty name fails at charAt below.
			value = value.toLowerCase(Locale.US);
			String firstLetter = value.charAt(0)+"";
			firstLetter = firstLetter.toUpperCase();
			
			// For example, "ANDROID BASICS" becomes "Android basics".
			currentTopicName = firstLetter+""+value.substring(1);
			topicsArray.add(currentTopicName);
		}
		
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentElement = false;
		if (localName.equalsIgnoreCase("questiontext")) {
			itemPropertiesObj.questionTxt = sb.toString();
		} else if (localName.equalsIgnoreCase("explanation")) {
			itemPropertiesObj.explnation = sb.toString();
		} else if (localName.equalsIgnoreCase("filename")) {
			currentImage.imgFileName = sb.toString();
		} else if (localName.equalsIgnoreCase("answer")) {
			itemPropertiesObj.answerTxt = sb.toString();
		} else if (localName.equalsIgnoreCase("sourcecode")) {
			itemPropertiesObj.sourceTxt = sb.toString();
		} else if (localName.equalsIgnoreCase("question")) {
			// The size before adding gives zero-based ids that keep counting across all topics:
			// the third question parsed gets "2".
			itemPropertiesObj.questionId = itemPropertiesList.size()+"";
			itemPropertiesList.add(itemPropertiesObj);
			
		} else if (localName.equalsIgnoreCase("description")) {
			currentImage.imgDescription = sb.toString();
		} else if (localName.equals("image")) {
			itemPropertiesObj.imgArray.add(currentImage);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// The parser may deliver one text run in several chunks, so appending to sb keeps the
		// whole text, while currentValue holds only the last chunk.
		currentValue = new String(ch, start, length);
		sb.append(currentValue);
	}

}
