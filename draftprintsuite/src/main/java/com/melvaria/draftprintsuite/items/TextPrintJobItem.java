/*
 * Job item that prints one string at a position, using the job's text settings overridden by the
 * item's own. process() takes getClone() of the job's TextProperties and applies the item's stored
 * properties over it. It then passes content, y, x and the result, in that order, to the job's
 * printer.
 */
package com.melvaria.draftprintsuite.items;

import com.peltanor.textprinter.TextPrinter;
import com.peltanor.textprinter.TextProperties;
import com.melvaria.draftprintsuite.PrintSuiteJob;
import com.melvaria.draftprintsuite.exceptions.CannotProcessJobItem;

public class TextPrintJobItem extends PrintJobItem
{
	public int x;
	public int y;
	public String content;

	public TextPrintJobItem(PrintSuiteJob job, int x, int y, String content)
	{
		super(job);
		
		this.x = x;
		this.y = y;
		this.content = content;
	}
	
	public void process() throws CannotProcessJobItem
	{
		if(!canProcess()) {
			throw new CannotProcessJobItem();
		}
		
		TextProperties prop = this.job.getTextProperties().getClone();
		if(this.textProperties != null) {
			PrintJobItem.setTextProperties(prop, this.textProperties);
		}
		
		TextPrinter printer = this.job.getPrinter();
		System.out.println("Processing item...");
		System.out.println("job.condensed=" + (this.job.getJobProperties().condensed ? "true" : "false"));
		System.out.println("prop.fontName=" + prop.fontName);
		printer.printString(this.content, this.y, this.x, prop);
		System.out.println("Done processing item!");
	}

	/**
	 * Always true, so process() never throws CannotProcessJobItem for this type.
	 */
	public boolean canProcess() {
		return true;
	}
}
