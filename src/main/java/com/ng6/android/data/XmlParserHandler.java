/*
 * Loads an XML file from the app's XmlData asset folder and parses it with SAX into DataObject
 * instances through ItemsXMLParser. parseItemsXML is the entry point: it builds a namespace-aware
 * reader, feeds it the asset stream and returns the handler's list, or null when anything fails.
 * The remaining helpers convert between strings and streams.
 */
package com.ng6.android.data;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XmlParserHandler {


	public Context ctx=null;
	private static final String LOG_TAG = "SNT CF application";
	
	public XmlParserHandler(Context context) {
		
		ctx = context;
		
	}
	
	/**
	 * 
	 * @param xmlFileName
	 *            is name of file. Returns the inputstream for that file.
	 */

	public InputStream loadXMLfromAssets(String xmlFileName) {

		InputStream is = null;

		try {

			is = ctx.getAssets().open("XmlData/"+xmlFileName);
		} catch (IOException e) {
			e.printStackTrace();
			is = null;
		}
		// A missing asset returns null, which makes the parse in parseItemsXML throw and that
		// method return null.
		return is;

	}
	
	private InputStream ConvertStringToStream(String xmlString) {
		   InputStream is = new ByteArrayInputStream(xmlString.getBytes());
		   BufferedReader br = new BufferedReader(new InputStreamReader(is));
		   String line;
		   StringBuffer sb = new StringBuffer()  ; 
		   try {
		   while ((line = br.readLine()) != null) {
		     sb.append(line);
		   }
		   br.close();
		  } catch (Exception ex) {
		   ex.printStackTrace();
		  }
	return is;
		  }
	
	private String replaceSpecialCharacters(String text)
	{
		
		
		if(text.contains("&"))
		{
			text = text.replace("&", "&amp;");
		}
		else if(text.contains("<"))
		{
			text = text.replace("<", "&lt;");
		}
		else if(text.contains(">"))
		{
			text = text.replace(">", "&gt;");
		}
		
		
		else if(text.contains("'"))
		{
			text = text.replace("'", "&apos;");
		}
		else if(text.contains("\""))
		{
			text=text.replace("\"", "&quot;");
		}
		
		return text;
		
	}
	/**
	 * 
	 * @param xmlFileName
	 *            filename what u want to parse during call. Returns the
	 *            arraylist to the project classes.
	 */
	
	public ArrayList<DataObject> parseItemsXML(String xmlFileName) {

		ArrayList<DataObject> responseData = null;

		try {

			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader fill localName, which is the name
			// ItemsXMLParser compares against.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			ItemsXMLParser myXMLHandler = new ItemsXMLParser(xmlFileName);

			xr.setContentHandler(myXMLHandler);
			
			xr.parse(new InputSource(loadXMLfromAssets(xmlFileName)));

			// This also stores the topic names in GlobalData as a side effect.
			responseData = myXMLHandler.getResponseData();

		} catch (Exception e) {
			
			String msg = e.toString();
			 
			// Logs at most the first 150 characters of the exception text; shorter messages are
			// logged whole.
			Log.e(LOG_TAG, "parseXML: "+msg.substring(0, msg.length()<150?msg.length():150));
			return null;
		}

		return responseData;

	}
	public String convertInputStreamToString(InputStream inputStream) throws IOException{
    	
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	byte[] buffer = new byte[1024];
    	// Copies the stream in chunks of up to 1024 bytes until read returns -1; the stream is
    	// left open for the caller.
    	for (int length = 0; (length = inputStream.read(buffer)) != -1;) {
    	    baos.write(buffer, 0, length);
    	}
    	// Decodes the bytes with the platform's default charset.
    	return new String(baos.toByteArray());
    }
	
	
}
