/*
 * Reads the "jobs" applet parameter as a JSON array and builds one PrintSuiteJob per element in
 * init, then runs them in order in start. Once every job has finished, start calls the page
 * function named by the "onDone" parameter on the browser window. Every exception is only printed,
 * and only while debug is on.
 */
package com.melvaria.draftprintsuite;

import com.peltanor.textprinter.PrinterPort;
import com.peltanor.textprinter.TextPrinter;
import com.melvaria.draftprintsuite.exceptions.JobObjectParseException;

import java.util.ArrayList;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

import org.json.JSONArray;
import org.json.JSONException;

public class PrintSuiteDirectorApplet extends JApplet
{
	protected static final boolean debug = true;
	
	protected TextPrinter printer;
	protected PrinterPort port;
	
	protected ArrayList<PrintSuiteJob> jobs;
	
	@Override
	public void init() {
		try {
			System.out.println("[Director.setupJobs] Starting...");
			// The list is created before parsing, so start can still run the jobs already built if
			// a later element fails.
			jobs = new ArrayList<PrintSuiteJob>();
			setUpJobs();
			System.out.println("[Director.setupJobs] Done!");
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	protected void handleException(Exception e) {
		if(debug) {
			e.printStackTrace();
		}
	}
	
	protected void setUpJobs() throws PrintSuiteException
	{
		String jobsJSON = this.getParameter("jobs");
		
		if(debug) {
			System.out.println(jobsJSON);
		}
		
		try {
			JSONArray jJobs = new JSONArray(jobsJSON);
			for(int i = 0; i < jJobs.length(); i++) {
				jobs.add(new PrintSuiteJob(jJobs.getJSONObject(i)));
			}
		} catch (JSONException e) {
			throw new JobObjectParseException();
		}
	}
	
	@Override
	public void start() {
		String doneFunction = this.getParameter("onDone");
		JSObject win = JSObject.getWindow(this);
		try {
			// The first job that throws stops the rest, and onDone is then not called.
			for(PrintSuiteJob job : this.jobs) {
				job.doJob();
			}
			
			if(doneFunction != null) {
				win.call(doneFunction, null);
			}
		} catch (Exception e) {
			handleException(e);
		}
	}
}
