/*
 * Robolectric tests of the data layer, run against the application context. They cover how
 * DatabaseHandler merges a save into a stored question row, how it reads a missing row, how it
 * handles a database path it cannot open, and how XmlParserHandler parses the bundled android.xml.
 */
package com.ng6.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Question ids from 100 on: the question bank has fewer, and one database file serves the run.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

	private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

	@Test
	public void blankValuesAndFalseFlagsNeverOverwriteStoredOnes() {
		db.saveQuestionData("100", "3.0", "2", true, true);
		// The second save sends a blank rating and false flags. The assertions expect rating 3.0
		// and both flags kept, views replaced by 5, and still only one row for id 100.
		db.saveQuestionData("100", " ", "5", false, false);
		DataAnalysisObject row = db.getAllDetailsByQuestionId("100", false);
		assertEquals("3.0", row.rating);
		assertEquals("5", row.views);
		assertTrue(row.isFavourite);
		assertTrue(row.isHelpful);
		assertEquals(1, db.getAllRecords().stream().filter(r -> r.questionId.equals("100")).count());
	}

	@Test
	public void aMissingQuestionIsNullUnlessItIsCreatedWithZeros() {
		assertNull(db.getAllDetailsByQuestionId("101", false));
		DataAnalysisObject row = db.getAllDetailsByQuestionId("101", true);
		assertEquals("0", row.rating);
		assertEquals("0", row.views);
		assertFalse(row.isFavourite);
		assertFalse(row.isHelpful);
	}

	@Test
	public void aDatabaseFileThatCannotBeOpenedDoesNotCrashTheConstructor() {
		File file = new File(DatabaseHandler.DATABASE_FILE_PATH, "LearnAndroid");
		File kept = new File(file.getPath() + ".kept");
		// The file is moved aside and a directory takes its name, so opening it as a database
		// fails. The finally block restores the file even if the constructor throws.
		file.renameTo(kept);
		assertTrue(file.mkdir());
		try {
			new DatabaseHandler(RuntimeEnvironment.getApplication());
		} finally {
			file.delete();
			kept.renameTo(file);
		}
	}

	@Test
	public void parsingGivesZeroBasedIdsAcrossTopicsAndNullForAMissingFile() {
		XmlParserHandler parser = new XmlParserHandler(RuntimeEnvironment.getApplication());
		// Index 3 has id "3" although it lies in the second topic, Activities, so ids count from 0
		// across all topics.
		DataObject q = parser.parseItemsXML("android.xml").get(3);
		assertEquals("3", q.questionId);
		assertEquals("Activities", q.topicName);
		assertEquals("linearlayout", parser.parseItemsXML("android.xml").get(1).imgArray.get(0).imgFileName);
		assertNull(parser.parseItemsXML("missing.xml"));
	}

}
