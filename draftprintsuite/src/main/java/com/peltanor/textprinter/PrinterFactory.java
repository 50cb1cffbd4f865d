/*
 * Creates a text printer from a name matched case-insensitively against a table of names and class
 * names, loading the matching class by reflection. The name TEST yields a test printer, and a name
 * that matches nothing, or whose class fails to load, yields a plain printer. The returned printer
 * has had init called on it.
 */
package com.peltanor.textprinter;

import com.peltanor.textprinter.printers.PlainPrinter;
import com.peltanor.textprinter.printers.TestPrinter;

/**
 * This class is used to create a text printer based on its name.
 * Unknown names get a plain printer.
 */

public class PrinterFactory {

    public static TextPrinter getPrinter(String sNameOrMakeProperty) {

        TextPrinter p = null;

        // The loop does not stop at the first match, so a later matching row replaces p only if
        // its class loads.
        for (int i = 0; i < printers.length; i++) {
            if (printers[i][0].equalsIgnoreCase(sNameOrMakeProperty)) {
                try {
                    Class printerClass = Class.forName(printers[i][1]);
                    // newInstance needs a no-argument constructor; any failure is printed and
                    // leaves p unchanged, so the plain-printer fallback below can still apply.
                    p = (TextPrinter) printerClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // TEST is checked after the table and overrides any table match; it is not in the printers
        // table, so getSupportedPrinters does not list it.
        if (sNameOrMakeProperty.equalsIgnoreCase("TEST"))
            p = new TestPrinter();

        if (p == null)
            p = new PlainPrinter();

        // init is called here on whichever printer was chosen, so callers receive it already
        // initialised.
        p.init();

        return p;

    }


    /**
     * Returns a list of all supported printer names
     */

    public static String[] getSupportedPrinters() {

        // Names come back in table order, including separate names that share one class, such as
        // IBM-PROPRINTER and IBM-PROPRINTER-XL.
        String[] l = new String[printers.length];

        for (int i = 0; i < printers.length; i++) {
            l[i] = printers[i][0];
        }

        return l;

    }


    /*
     * List of supported printers and implementing classes
     */

    protected static String[][] printers = {


            {"IBM-PROPRINTER", "com.peltanor.textprinter.printers.ProPrinterXL"},
            {"IBM-PROPRINTER-III", "com.peltanor.textprinter.printers.ProPrinterIII"},
            {"IBM-PROPRINTER-XL", "com.peltanor.textprinter.printers.ProPrinterXL"},
            {"IBM-PROPRINTER-XL24", "com.peltanor.textprinter.printers.ProPrinterXL24"},
            {"IBM-PPDS", "com.peltanor.textprinter.printers.PPDSPrinter"},

            {"EPSON-ESCP2", "com.peltanor.textprinter.printers.ESCP2Printer"},
            {"EPSON-ESCP", "com.peltanor.textprinter.printers.ESCPPrinter"},
            {"EPSON-9PIN-ESCP", "com.peltanor.textprinter.printers.ESCP9PinPrinter"},

            {"EPSON-FX850", "com.peltanor.textprinter.printers.EpsonFX850_1050Printer"},
            {"EPSON-FX1050", "com.peltanor.textprinter.printers.EpsonFX850_1050Printer"},
            {"EPSON-LQ1070", "com.peltanor.textprinter.printers.EpsonLQ1070"},

            {"HP-PCL", "com.peltanor.textprinter.printers.PCL5Printer"},
            {"HP-PCL3", "com.peltanor.textprinter.printers.PCL3Printer"},
            {"HP-PCL5", "com.peltanor.textprinter.printers.PCL5Printer"},

            {"DIABLO", "com.peltanor.textprinter.printers.DiabloPrinter"},
            {"PLAIN", "com.peltanor.textprinter.printers.PlainPrinter"},
            {"OKI-MICROLINE", "com.peltanor.textprinter.printers.OKIMicroline"},
            {"P-SERIES", "com.peltanor.textprinter.printers.PrintronixPSeries"},
            {"PanasonicKX_P3123", "com.peltanor.textprinter.printers.PanasonicKX_P3123"},
            {"PanasonicKX_P1150", "com.peltanor.textprinter.printers.PanasonicKX_P1150"}
    };
}
