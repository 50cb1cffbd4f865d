/*
 * Turns one JSON item description into a print job item for the given job. Only "type" equal to
 * "text", ignoring case, is accepted; it becomes a TextPrintJobItem from integer "x" and "y" and
 * string "content". Each entry of an optional "textProperties" object is stored on the item by
 * name.
 */
package com.melvaria.draftprintsuite;

import com.melvaria.draftprintsuite.exceptions.JobItemParseException;
import com.melvaria.draftprintsuite.items.PrintJobItem;
import com.melvaria.draftprintsuite.items.TextPrintJobItem;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintJobItemFactory
{
	public static PrintJobItem createItem(PrintSuiteJob job, JSONObject jObj) throws JobItemParseException
	{
		try {
			if(!jObj.getString("type").toLowerCase().equals("text")) {
				throw new JobItemParseException();
			}
			
			PrintJobItem t = new TextPrintJobItem(
					job,
					jObj.getInt("x"),
					jObj.getInt("y"),
					jObj.getString("content")
			);
			
			if(jObj.has("textProperties")) {
				JSONObject prop = jObj.getJSONObject("textProperties");
				Iterator it = prop.keys();
				while(it.hasNext()) {
					String key = (String)it.next();
					t.setTextProperty(key, prop.get(key));
					
					it.remove();
				}
			}
			
			return t;
		} catch (JSONException e) {
			throw new JobItemParseException();
		}
	}
}
