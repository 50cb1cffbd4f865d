/*
 * Checked error thrown by the printers and ports, holding only a message.
 */
package com.peltanor.textprinter;

public class TextPrinterException extends Exception {

    public TextPrinterException(String message) {
        super(message);
    }
}
