/*
 * Base for the items of a print job, holding the owning job and a map of per-item text property
 * overrides keyed by name. Static helpers apply name/value pairs, from a Map or a JSONObject, onto
 * a TextProperties through a fixed set of boolean, numeric and string keys. Subclasses decide in
 * canProcess() whether they can run and print in process().
 */
package com.melvaria.draftprintsuite.items;

import com.peltanor.textprinter.TextProperties;
import com.melvaria.draftprintsuite.PrintSuiteJob;
import com.melvaria.draftprintsuite.exceptions.CannotProcessJobItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrintJobItem
{
	protected PrintSuiteJob job;
	
	protected HashMap<String, Object> textProperties;
	
	public PrintJobItem(PrintSuiteJob job)
	{
		this.job = job;
		this.textProperties = new HashMap<String, Object>();
	}
	
	/**
	 * Stores the raw value without checking it, and a repeated key replaces the earlier value. A
	 * wrong type only shows when the map is applied.
	 */
	public void setTextProperty(String prop, Object value) {
		this.textProperties.put(prop, value);
	}
	
	public static void setTextProperties(TextProperties prop, Map map) {
		Iterator it = map.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<String, Object> entry = (Map.Entry<String, Object>)it.next();
			PrintJobItem.setTextProperty(prop, entry.getKey(), entry.getValue());
		}
	}
	
	/**
	 * Unlike the Map overload, a key whose value cannot be read is skipped and the loop goes on.
	 * it.remove() comes after get, so the value is still present when it is read.
	 */
	public static void setTextProperties(TextProperties prop, JSONObject jObj) {
		Iterator it = jObj.keys();
		while(it.hasNext()) {
			String key = (String)it.next();
			
			try {
				PrintJobItem.setTextProperty(prop, key, jObj.get(key));
				
			} catch (JSONException e) { }
			
			it.remove();
		}
	}
	
	/**
	 * Unknown keys are ignored. A value of the wrong type fails its cast with ClassCastException,
	 * e.g. "bold" given as "yes". Pitch takes any Number, so an Integer 12 is stored as 12.0.
	 */
	public static void setTextProperty(TextProperties prop, String key, Object value)
	{
		System.out.println("Setting text property: " + key);
		
		//Booleans
		if(key.equals("italic"))				{ prop.italic 			= (Boolean)value; }
		else if(key.equals("bold"))				{ prop.bold 			= (Boolean)value; }
		else if(key.equals("underlined"))		{ prop.underlined		= (Boolean)value; }
		else if(key.equals("subscript"))     	{ prop.subscript        = (Boolean)value; }
		else if(key.equals("superscript"))  	{ prop.superscript		= (Boolean)value; }
		else if(key.equals("doubleStrike")) 	{ prop.doubleStrike		= (Boolean)value; }
		else if(key.equals("doubleWide")) 		{ prop.doubleWide		= (Boolean)value; }
		else if(key.equals("proportional")) 	{ prop.proportional		= (Boolean)value; }
		else if(key.equals("condensed")) 		{ prop.condensed		= (Boolean)value; }
		
		//Doubles
		else if(key.equals("pitch")) 		{ prop.pitch    		= ((Number)value).doubleValue(); }
		
		//Strings 
		else if(key.equals("fontName")) 		{ prop.fontName    		= (String)value; }
		else if(key.equals("characterSet")) 	{ prop.characterSet 	= (String)value; }
	}
	
	public abstract boolean canProcess();
	
	public abstract void process() throws CannotProcessJobItem;
}
