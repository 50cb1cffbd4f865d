/*
 * Signals that a job item cannot be processed, always with one fixed message.
 */
package com.melvaria.draftprintsuite.exceptions;

import com.melvaria.draftprintsuite.PrintSuiteException;

public class CannotProcessJobItem extends PrintSuiteException
{
	public CannotProcessJobItem() {
		super("Job is unable to process the given item");
	}
}
