/*
 * Checked suite exception with a fixed message; getMessage adds the suite prefix before it.
 */
package com.melvaria.draftprintsuite.exceptions;

import com.melvaria.draftprintsuite.PrintSuiteException;

public class JobNotInitializedException extends PrintSuiteException
{

	public JobNotInitializedException() {
		super("Job is not yet initialized");
	}

}
