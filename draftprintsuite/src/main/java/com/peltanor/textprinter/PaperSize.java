/*
 * Describes a named paper sheet whose width and height are kept in the unit chosen at construction
 * and reported in inches by the getters, which divide millimetre values by 25.4.
 */
package com.peltanor.textprinter;

public class PaperSize {

    public PaperSize(String sName, double width, double height, boolean inch) {
        inches = inch;
        this.width = width;
        this.height = height;
        this.name = sName;
    }

    public double getWidth() {
        // Millimetre sizes are converted at 25.4 mm per inch, so A4's stored width of 210 comes
        // back as about 8.27.
        return inches ? width : width / 25.4;
    }

    public double getHeight() {
        return inches ? height : height / 25.4;
    }

    public String getName() {
        return name;
    }

    // Metric sizes are in MM, the others in inches

    public static PaperSize A4 = new PaperSize("A4", 210, 297, false);
    public static PaperSize LETTER = new PaperSize("LETTER", 8.5, 11, true);
    public static PaperSize EXECUTIVE = new PaperSize("EXECUTIVE", 7.25, 10.5, true);
    public static PaperSize LEGAL = new PaperSize("LEGAL", 8.5, 15, true);
    public static PaperSize A3 = new PaperSize("A3", 297, 420, false);
    public static PaperSize LEDGER = new PaperSize("LEDGER", 11, 17, true);

    private double width = 0;
    private double height = 0;
    private String name = "";
    /**
     * True when width and height were given in inches; false means they are millimetres and the
     * getters convert them.
     */
    private boolean inches = false;
}
