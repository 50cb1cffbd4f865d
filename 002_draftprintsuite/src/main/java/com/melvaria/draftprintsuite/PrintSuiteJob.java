package com.melvaria.draftprintsuite;

import com.peltanor.textprinter.JobProperties;
import com.peltanor.textprinter.PrinterFactory;
import com.peltanor.textprinter.PrinterPort;
import com.peltanor.textprinter.TextPrinter;
import com.peltanor.textprinter.ports.FilePort;
import com.melvaria.draftprintsuite.exceptions.JobNotInitializedException;
import com.melvaria.draftprintsuite.exceptions.JobObjectParseException;
import com.melvaria.draftprintsuite.items.IPrintJobItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintSuiteJob
{
	
	protected boolean initialized = false;
	protected JobProperties jobProperties;
	protected TextPrinter printer;
	protected PrinterPort port;
	protected ArrayList<IPrintJobItem> items = new ArrayList<IPrintJobItem>();

	public PrintSuiteJob(JSONObject jObj) throws JobObjectParseException
	{
		System.out.println("[PrintSuiteJob] Initializing...");
		JSONObject jPrinter;
		JSONObject jJob;
		try
		{
			System.out.println("[PrintSuiteJob] Setting up printer...");
			jPrinter = jObj.getJSONObject("printer");
			printer = PrinterFactory.getPrinter(jPrinter.getString("type"));
			System.out.println("[PrintSuiteJob] Setting up port...");
			port = new FilePort(jPrinter.getString("port"));
			System.out.println("[PrintSuiteJob] Setting job properties...");

			jobProperties = printer.getDefaultJobProperties();
			if(jObj.has("jobProperties"))
			{
				jJob = jObj.getJSONObject("jobProperties");
				if(jJob.has("rows"))
					jobProperties.rows = jJob.getInt("rows");
				if(jJob.has("cols"))
					jobProperties.cols = jJob.getInt("cols");
				if(jJob.has("topMargin"))
					jobProperties.topMargin = jJob.getInt("topMargin");
				if(jJob.has("bottomMargin"))
					jobProperties.bottomMargin = jJob.getInt("bottomMargin");
				if(jJob.has("leftMargin"))
					jobProperties.leftMargin = jJob.getInt("leftMargin");
				if(jJob.has("rightMargin"))
					jobProperties.rightMargin = jJob.getInt("rightMargin");
				if(jJob.has("interspacing"))
					jobProperties.interspacing = jJob.getString("interspacing");
				if(jJob.has("landscape"))
					jobProperties.landscape = jJob.getBoolean("landscape");
				if(jJob.has("draftQuality"))
					jobProperties.draftQuality = jJob.getBoolean("draftQuality");
				if(jJob.has("proportional"))
					jobProperties.proportional = jJob.getBoolean("proportional");
				if(jJob.has("condensed"))
					jobProperties.condensed = jJob.getBoolean("condensed");
				if(jJob.has("javaEncoding"))
					jobProperties.javaEncoding = jJob.getString("javaEncoding");
				if(jJob.has("userDefinedCommands"))
					jobProperties.userDefinedCommands = jJob.getString("userDefinedCommands");
				if(jJob.has("userResetCommands"))
					jobProperties.userResetCommands = jJob.getString("userResetCommands");
				if(jJob.has("resolution"))
					jobProperties.resolution = jJob.getInt("resolution");
			}
			if(jObj.has("items"))
			{
				JSONArray jItems = jObj.getJSONArray("items");
				for(int i=0; i<jItems.length(); i++)
				{
					items.add(PrintJobItemFactory.createItem(jItems.getJSONObject(i)));
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		System.out.println("[PrintSuiteJob] Done!");
		
		
	}

	public void addItem(IPrintJobItem item)
	{
		items.add(item);
	}

	public void startJob() throws PrintSuiteException
	{

		if(printer != null && port != null)
		{
			try
			{
				System.out.println("Starting job:" + printer.getClass().getName() + "");
				System.out.println("Job properties: " + jobProperties.toString());

				for(Object o : items)
				{
					IPrintJobItem j = (IPrintJobItem) o;
					j.process(printer);
				}

				System.out.println("Job end!");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			throw new JobNotInitializedException();
		}

	}
}
