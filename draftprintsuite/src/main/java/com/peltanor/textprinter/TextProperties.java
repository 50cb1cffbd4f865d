package com.peltanor.textprinter;

/**
 * How a string is printed. The font and character set are names in the printer's tables.
 */
public class TextProperties implements Cloneable {

    public boolean italic = false;
    public boolean bold = false;
    public boolean underlined = false;
    public boolean subscript = false;
    public boolean superscript = false;
    public boolean doubleStrike = false;
    public boolean doubleWide = false;
    public boolean proportional = false;
    public boolean condensed = false;

    /**
     * Characters per inch, a name in the printer's pitch table
     */
    public double pitch = 10;

    public String fontName = null;
    public String characterSet = null;

    public TextProperties getClone() {
        try {
            return (TextProperties) clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
