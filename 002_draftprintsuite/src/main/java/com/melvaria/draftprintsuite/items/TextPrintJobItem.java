package com.melvaria.draftprintsuite.items;

import com.peltanor.textprinter.TextPrinter;
import com.peltanor.textprinter.TextProperties;

public class TextPrintJobItem implements IPrintJobItem
{
	protected int x;
	protected int y;
	protected TextProperties textProperties;
	protected String content;
	
	public TextPrintJobItem(int x, int y, String content){
		initialize(x,y,content);
		this.textProperties = null;
	}
	public TextPrintJobItem(int x, int y, String content, TextProperties prop){
		initialize(x,y,content);
		this.textProperties = prop;
	}
	
	protected final void initialize(int x, int y, String content){
		this.x = x;
		this.y = y;
		this.content = content;
	}
	
	public void process(TextPrinter printer) {
		TextProperties prop = textProperties;
		if(prop == null){
			prop = printer.getDefaultTextProperties();
		}
		System.out.println("Printing string '"+content+"'");
	}
	
	public boolean canProcess(TextPrinter printer) {
		return true;
	}

}
