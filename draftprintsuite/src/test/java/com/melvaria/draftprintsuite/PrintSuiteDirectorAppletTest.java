/*
 * Runs the applet end to end with two jobs, each writing to its own file in a temporary folder,
 * and checks both files' bytes, the message for the item that fails to parse, and the onDone call
 * reported on standard output.
 */
package com.melvaria.draftprintsuite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import browser.StandInBrowser;

public class PrintSuiteDirectorAppletTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void printsEachJobIntoItsPortAndCallsOnDone() throws Exception {
		File plain = new File(tmp.getRoot(), "plain.txt");
		File escp2 = new File(tmp.getRoot(), "escp2.txt");
		// Written with single quotes that replace turns into JSON's double quotes.
		String jobs = ("[{'printer':{'type':'PLAIN','port':'" + plain + "'},"
				+ "'jobProperties':{'rows':20,'condensed':false},'textProperties':{'pitch':12},"
				+ "'items':[{'type':'text','x':5,'y':2,'content':'Hello','textProperties':{'bold':true}},"
				+ "{'type':'image','x':1,'y':1},"
				+ "{'type':'text','x':1,'y':1,'content':'First'}]},"
				+ "{'printer':{'type':'EPSON-ESCP2','port':'" + escp2 + "'},"
				+ "'jobProperties':{'bottomMargin':3,'condensed':true},'textProperties':{'pitch':15.0},"
				+ "'items':[{'type':'text','x':5,'y':1,'content':'Hi'}]}]").replace('\'', '"');

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured to see the job messages and the window call, and it is
		// restored in finally even if the run throws.
		System.setOut(new PrintStream(printed, true));
		try {
			StandInBrowser.main(new String[] {PrintSuiteDirectorApplet.class.getName(), "jobs=" + jobs, "onDone=printDone"});
		} finally {
			System.setOut(out);
		}

		// First comes one line down after one space, and Hello a line further after five spaces,
		// though Hello is listed first: endJob orders by row, then column.
		assertArrayEquals("\r\n First\r\n     Hello\f".getBytes("US-ASCII"), Files.readAllBytes(plain.toPath()));
		// Condensed: a column is 256/17 of 1/256 inch, so HMI is 21/360 and column 5 is at 18/60
		assertArrayEquals("\033N\003Escc\025\000\r\n\022\000EscgHi\f".getBytes("ISO-8859-1"),
				Files.readAllBytes(escp2.toPath()));
		assertTrue(printed.toString().contains("An item cannot be parsed!"));
		assertTrue(printed.toString().contains("[window] printDone() called"));
	}
}
