/*
 * Signals an unparsable job item description, always with one fixed message.
 */
package com.melvaria.draftprintsuite.exceptions;

import com.melvaria.draftprintsuite.PrintSuiteException;

public class JobItemParseException extends PrintSuiteException
{
	public JobItemParseException() {
		super("Job item description cannot be parsed");
	}
}
