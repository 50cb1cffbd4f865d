/*
 * Checked suite exception with a fixed parse-failure message; it takes no arguments, so no cause
 * or detail is kept.
 */
package com.melvaria.draftprintsuite.exceptions;

import com.melvaria.draftprintsuite.PrintSuiteException;

public class JobObjectParseException extends PrintSuiteException
{
	
	public JobObjectParseException() {
		super("Job object description cannot be parsed");
	}
}
