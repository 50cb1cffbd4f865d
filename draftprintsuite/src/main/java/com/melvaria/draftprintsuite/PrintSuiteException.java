/*
 * Checked base exception for the suite, shared by the exceptions package.
 */
package com.melvaria.draftprintsuite;

public class PrintSuiteException extends Exception
{

	public PrintSuiteException(String message) {
		super(message);
	}
	
	/**
	 * The prefix is added when the message is read, so subclasses pass bare text.
	 */
	@Override
	public String getMessage(){
		return "[Example Print Suite] "+super.getMessage();
	}

}
