/*
 * Checks that XMLParser.ReadXML splits a body on '~' into name#score#country records, leaving
 * results in the static objScore and Arrlen, which each test reads right after its own call.
 */
package pridevan.onlineScore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XMLParserTest {

	/**
	 * Joins record i's fields with '|', so an all-empty record reads "||".
	 */
	private static String record(int i) {
		ScoreRecord r = XMLParser.objScore[i];
		return r.GetName() + "|" + r.GetScore() + "|" + r.GetCountry();
	}

	@Test
	public void oneRecordWithoutASeparator() {
		new XMLParser().ReadXML("ann#900#IN");
		assertEquals(1, XMLParser.Arrlen);
		assertEquals("ann|900|IN", record(0));
	}

	@Test
	public void severalRecordsAndAShortOne() {
		new XMLParser().ReadXML("ann#900#IN~bob#700~cid#500#NA");
		assertEquals(3, XMLParser.Arrlen);
		assertEquals("ann|900|IN", record(0));
		// "bob#700" lacks a country, so its row is expected blank yet still counted.
		assertEquals("||", record(1));
		assertEquals("cid|500|NA", record(2));
	}

	@Test
	public void aShortRecordAlone() {
		new XMLParser().ReadXML("ann#900");
		assertEquals(1, XMLParser.Arrlen);
		assertEquals("||", record(0));
	}

	@Test
	public void anEmptyBodyGivesOneNARow() {
		new XMLParser().ReadXML("");
		assertEquals(1, XMLParser.Arrlen);
		assertEquals("NA|NA|NA", record(0));
	}
}
