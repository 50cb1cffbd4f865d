/*
 * Contract for a job item that a TextPrinter can check for and then process.
 */
package com.melvaria.draftprintsuite.items;

import com.peltanor.textprinter.TextPrinter;

public interface IPrintJobItem {
	public void process(TextPrinter printer);
	boolean canProcess(TextPrinter printer);
}
