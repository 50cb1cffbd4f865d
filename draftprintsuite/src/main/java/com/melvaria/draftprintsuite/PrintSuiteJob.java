/*
 * Builds one print job from a JSON object and runs it. The constructor gets the printer from
 * PrinterFactory by "printer.type", opens no port yet but makes a FilePort on "printer.port",
 * takes the printer's default text and job properties with any "textProperties" and
 * "jobProperties" entries laid over them, and gets the items from PrintJobItemFactory. doJob
 * starts the printer's job on the port, lets each item process in list order and ends the job,
 * which writes the output. Items get this job when they are created and reach the printer and
 * properties through the getters.
 */
package com.melvaria.draftprintsuite;

import com.peltanor.textprinter.JobProperties;
import com.peltanor.textprinter.PrinterFactory;
import com.peltanor.textprinter.PrinterPort;
import com.peltanor.textprinter.TextPrinter;
import com.peltanor.textprinter.TextPrinterException;
import com.peltanor.textprinter.TextProperties;
import com.peltanor.textprinter.ports.FilePort;
import com.melvaria.draftprintsuite.exceptions.JobItemParseException;
import com.melvaria.draftprintsuite.exceptions.JobNotInitializedException;
import com.melvaria.draftprintsuite.exceptions.JobObjectParseException;
import com.melvaria.draftprintsuite.items.PrintJobItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintSuiteJob
{
	protected boolean initialized = false;
	
	protected JobProperties jobProperties;
	protected TextProperties textProperties;
	protected TextPrinter printer;
	protected PrinterPort port;
	
	protected ArrayList<PrintJobItem> items;
	
	
	public PrintSuiteJob(JSONObject jObj) throws JobObjectParseException
	{
		System.out.println("[PrintSuiteJob] Initializing...");
		
		this.items = new ArrayList<PrintJobItem>();
		try {
			System.out.println("[PrintSuiteJob] Setting up printer...");
			JSONObject jPrinter = jObj.getJSONObject("printer");
			
			// A missing "printer", "type" or "port" throws JSONException, which the catch below
			// turns into JobObjectParseException.
			this.printer = PrinterFactory.getPrinter(jPrinter.getString("type"));
			this.textProperties = this.printer.getDefaultTextProperties();
			
			System.out.println("[PrintSuiteJob] Setting up port...");
			this.port = new FilePort(jPrinter.getString("port"));
			
			System.out.println("[PrintSuiteJob] Setting job properties...");
			this.jobProperties = this.printer.getDefaultJobProperties();
			
			if(jObj.has("textProperties")) {
				JSONObject jProp = jObj.getJSONObject("textProperties");
				PrintJobItem.setTextProperties(textProperties, jProp);
			}
			
			if(jObj.has("jobProperties")) {
				JSONObject jJob = jObj.getJSONObject("jobProperties");
				PrintSuiteJob.setJobProperties(this.jobProperties, jJob);
			}
			
			// Items are parsed after both property blocks, so anything createItem reads through
			// this job's getters is already overridden.
			if(jObj.has("items")) {
				JSONArray jItems = jObj.getJSONArray("items");
				
				for(int i = 0; i < jItems.length(); i++) {
					// An item the factory rejects is skipped with a message and the rest still
					// load, but an element that is not a JSON object throws JSONException and
					// fails the whole job.
					try {
						this.items.add(PrintJobItemFactory.createItem(this, jItems.getJSONObject(i)));
					} catch (JobItemParseException e) {
						System.out.println("An item cannot be parsed!");
					}
				}
			}
			
		} catch (JSONException e) {
			throw new JobObjectParseException();
		}
		
		System.out.println("[PrintSuiteJob] Done!");
	}
	
	public void addItem(PrintJobItem item)
	{
		this.items.add(item);
	}
	
	public TextPrinter getPrinter()
	{
		return this.printer;
	}
	
	public TextProperties getTextProperties()
	{
		return this.textProperties;
	}
	public JobProperties getJobProperties()
	{
		return this.jobProperties;
	}
	
	/**
	 * Hands each key and value to setJobProperty. Only JSONException is caught, so a
	 * ClassCastException from a value of the wrong type leaves this method and the constructor.
	 */
	public static void setJobProperties(JobProperties prop, JSONObject jObj) {
		Iterator it = jObj.keys();
		while(it.hasNext()) {
			String key = (String)it.next();
			try {
				System.out.println("Setting job property: " + key);
				PrintSuiteJob.setJobProperty(prop, key, jObj.get(key));
				System.out.println("Property set!");
			} catch (JSONException e) { }
			
			it.remove();
		}
	}
	
	/**
	 * Keys it does not know are ignored. Each cast needs the JSON value's exact type: rows given
	 * as 20 arrives as Integer and works, while 20.5 or "20" throws ClassCastException.
	 * columnWidth cannot be set here, as startJob computes it.
	 */
	public static void setJobProperty(JobProperties prop, String key, Object value)
	{
		//Integer
		if(key.equals("rows"))  				{ prop.rows  			= (Integer)value; }
		else if(key.equals("cols"))				{ prop.cols  			= (Integer)value; }
		else if(key.equals("topMargin"))		{ prop.topMargin  		= (Integer)value; }
		else if(key.equals("bottomMargin"))		{ prop.bottomMargin  	= (Integer)value; }
		else if(key.equals("leftMargin")) 		{ prop.leftMargin  		= (Integer)value; }
		else if(key.equals("rightMargin"))  	{ prop.rightMargin  	= (Integer)value; }
		else if(key.equals("resolution")) 		{ prop.resolution		= (Integer)value; }
		
		//Booleans
		else if(key.equals("landscape"))		{ prop.landscape 		= (Boolean)value; }
		else if(key.equals("draftQuality"))		{ prop.draftQuality		= (Boolean)value; }
		else if(key.equals("proportional"))		{ prop.proportional     = (Boolean)value; }
		else if(key.equals("condensed"))  		{ prop.condensed		= (Boolean)value; }
		
		//Strings
		else if(key.equals("interspacing")) 		{ prop.interspacing    		= (String)value; }
		else if(key.equals("javaEncoding")) 		{ prop.javaEncoding    		= (String)value; }
		else if(key.equals("userDefinedCommands")) 	{ prop.userDefinedCommands 	= (String)value; }
		else if(key.equals("userResetCommands")) 	{ prop.userResetCommands   	= (String)value; }
	}
	
	/**
	 * Needs the printer and port, which the constructor either sets or fails. Nothing reaches the
	 * port before endJob, because the printer buffers the output.
	 */
	public void doJob() throws PrintSuiteException, TextPrinterException
	{
		if(this.printer == null || this.port == null) {
			throw new JobNotInitializedException();
		}
		
		System.out.println("[PrintSuiteJob:startJob] Starting job:" + this.printer.getClass().getName() + "");
		System.out.println("[PrintSuiteJob:startJob] job.condensed:" + (this.jobProperties.condensed ? "true" : "false"));
		
		this.printer.startJob(this.port, this.jobProperties);
		
		// If an item fails, the port is closed and the error rethrown without endJob, so the
		// output buffered for this job is never written.
		try {
			for(PrintJobItem j : this.items) {
				j.process();
			}
		} catch (PrintSuiteException | RuntimeException e) {
			this.port.close();
			throw e;
		}
		
		this.printer.endJob();
		
		System.out.println("[PrintSuiteJob:startJob] Job ended!");
	}
}
