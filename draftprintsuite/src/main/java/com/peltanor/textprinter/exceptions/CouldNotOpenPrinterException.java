/*
 * Thrown when a port cannot open, such as FilePort inside a missing folder.
 */
package com.peltanor.textprinter.exceptions;

import com.peltanor.textprinter.TextPrinterException;

public class CouldNotOpenPrinterException extends TextPrinterException {

    public CouldNotOpenPrinterException(String message) {
        super(message);
    }
}
