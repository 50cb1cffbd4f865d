package com.peltanor.textprinter;

/**
 * Page setup of one print job. Margins are in rows and columns.
 */
public class JobProperties {

    public int rows = 66;
    public int cols = 80;
    public int topMargin = 0;
    public int bottomMargin = 0;
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int resolution = 0;

    public boolean landscape = false;
    public boolean draftQuality = true;
    public boolean proportional = false;
    public boolean condensed = false;

    /**
     * Name in the printer's spacing table
     */
    public String interspacing = "6";
    /**
     * Encoding of the printed text; null takes the platform's
     */
    public String javaEncoding = null;
    /**
     * Sent as they are after the job's setup, and before the reset at its end
     */
    public String userDefinedCommands = "";
    public String userResetCommands = "";

    /**
     * Width of one column in 1/256 inch, set when the job starts
     */
    public double columnWidth = 25.6;
}
