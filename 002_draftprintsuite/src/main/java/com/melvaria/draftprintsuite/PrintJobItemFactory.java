package com.melvaria.draftprintsuite;

import com.melvaria.draftprintsuite.exceptions.JobObjectParseException;
import com.melvaria.draftprintsuite.items.IPrintJobItem;
import com.melvaria.draftprintsuite.items.TextPrintJobItem;

import org.json.JSONObject;

public class PrintJobItemFactory {
	public static IPrintJobItem createItem(JSONObject jObj) throws PrintSuiteException{
		try{
			IPrintJobItem t;
			switch(jObj.getString("type").toLowerCase()){
				case "text":
					t = new TextPrintJobItem(jObj.getInt("x"), jObj.getInt("y"), jObj.getString("content"));
					break;
				default:
					throw new JobObjectParseException();
			}
			return t;
		}catch(Exception e){
			throw new JobObjectParseException();
		}
		
	}
}
