/*
 * Base for printer connections whose open, close and write methods do nothing and whose status
 * queries return null, so subclasses override only what their port supports.
 */
package com.peltanor.textprinter;

public abstract class PrinterPort {


    protected int timeout = 2000; // Default timeout

    public void setTimeout(int i) {
        timeout = i;
    }

    public int getTimeout() {
        return timeout;
    }

    public void open() throws TextPrinterException {
    }

    public void close() throws TextPrinterException {

    }

    public void write(byte[] data, int length) throws TextPrinterException {

    }

    public void write(byte[] data) throws TextPrinterException {
        // Passes the whole array to the two-argument write, so a subclass that overrides that
        // method also handles this one.
        write(data, data.length);
    }

    public void write(String s) throws TextPrinterException {
    }

    /**
     * These status queries return a null Boolean here, which callers must check before unboxing.
     */
    public Boolean isOnline() {
        return null;
    }


    public Boolean isInError() {
        return null;
    }


    public Boolean isPaperOut() {
        return null;
    }


    public Boolean isBusy() {
        return null;
    }


}
