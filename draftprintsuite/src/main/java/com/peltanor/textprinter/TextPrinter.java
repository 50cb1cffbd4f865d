/*
 * Turns each job into one page of bytes held in memory. startJob resets the buffer, opens the port
 * and buffers the setup commands; printString only records strings with their row, column and
 * properties. endJob sorts them, lays them out with line ends and spaces, wraps each in the
 * commands of its properties, adds the form feed and resets, then writes the whole buffer to the
 * port at once and closes it. Commands a printer did not register, and table names it lacks, send
 * nothing.
 */
package com.peltanor.textprinter;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

/**
 * Base of the text printers. A subclass fills the command, font, character set, pitch and
 * spacing tables in its constructor. A job collects the strings to print at their rows and
 * columns, and its end sends the page, with the printer's commands, to the port.
 */
public abstract class TextPrinter {

    /**
     * Command names are the keys of the commands table; executeCommandInternal sends nothing for a
     * name the subclass did not register.
     */
    public static final String CMD_RESET = "RESET";
    public static final String CMD_BOLD_ON = "BOLD_ON";
    public static final String CMD_BOLD_OFF = "BOLD_OFF";
    public static final String CMD_ITALIC_ON = "ITALIC_ON";
    public static final String CMD_ITALIC_OFF = "ITALIC_OFF";
    public static final String CMD_DOUBLESTRIKE_ON = "DOUBLESTRIKE_ON";
    public static final String CMD_DOUBLESTRIKE_OFF = "DOUBLESTRIKE_OFF";
    public static final String CMD_UNDERLINED_ON = "UNDERLINED_ON";
    public static final String CMD_UNDERLINED_OFF = "UNDERLINED_OFF";
    public static final String CMD_DOUBLEWIDE_ON = "DOUBLEWIDE_ON";
    public static final String CMD_DOUBLEWIDE_OFF = "DOUBLEWIDE_OFF";
    public static final String CMD_CONDENSED_ON = "CONDENSED_ON";
    public static final String CMD_CONDENSED_OFF = "CONDENSED_OFF";
    public static final String CMD_SUBSCRIPT_ON = "SUBSCRIPT_ON";
    public static final String CMD_SUBSCRIPT_OFF = "SUBSCRIPT_OFF";
    public static final String CMD_SUPERSCRIPT_ON = "SUPERSCRIPT_ON";
    public static final String CMD_SUPERSCRIPT_OFF = "SUPERSCRIPT_OFF";
    public static final String CMD_PAGE_LENGTH_LINES = "PAGE_LENGTH_LINES";
    public static final String CMD_PAGE_LENGTH_INCHES = "PAGE_LENGTH_INCHES";
    public static final String CMD_PAGE_WIDTH = "PAGE_WIDTH";
    public static final String CMD_TOP_MARGIN = "TOP_MARGIN";
    public static final String CMD_BOTTOM_MARGIN = "BOTTOM_MARGIN";
    public static final String CMD_LEFT_MARGIN = "LEFT_MARGIN";
    public static final String CMD_RIGHT_MARGIN = "RIGHT_MARGIN";
    public static final String CMD_SELECT_FONT = "SELECT_FONT";
    public static final String CMD_SELECT_CHAR_SET = "SELECT_CHAR_SET";
    public static final String CMD_PITCH = "PITCH";
    public static final String CMD_PROPORTIONAL_ON = "PROPORTIONAL_ON";
    public static final String CMD_PROPORTIONAL_OFF = "PROPORTIONAL_OFF";
    public static final String CMD_PORTRAIT = "PORTRAIT";
    public static final String CMD_LANDSCAPE = "LANDSCAPE";
    public static final String CMD_INTERSPACE = "INTERSPACE";
    public static final String CMD_QUALITY = "QUALITY";
    public static final String CMD_DRAFT = "DRAFT";
    public static final String CMD_HMI = "HMI";
    public static final String CMD_HORIZONTAL_POSITIONING = "HORIZONTAL_POSITIONING";

    /**
     * Characters that draw lines and boxes, in the character set linesCharSet
     */
    public char hLineChar = '-';
    public char vLineChar = '|';
    public char tlCornerChar = '+';
    public char trCornerChar = '+';
    public char blCornerChar = '+';
    public char brCornerChar = '+';
    public char vrLineChar = '+';
    public char vlLineChar = '+';
    public char htLineChar = '+';
    public char hbLineChar = '+';
    public char crossLineChar = '+';
    public String linesCharSet = null;

    /**
     * Character set of the default text properties
     */
    public String defaultCharSet = null;

    /**
     * The running job's properties; startJob stores the caller's object itself, so the columnWidth
     * it computes is written into that object.
     */
    protected JobProperties jobSetup;
    protected PrinterPort port;

    /**
     * Column the output stands at, for moving with spaces
     */
    protected int currentCol = 0;

    /**
     * Holds all bytes of the job; it is null until init, so addToBuffer and printString need
     * startJob first.
     */
    private ByteArrayOutputStream output;
    private ArrayList<PageString> page;

    /**
     * Filled by the subclass constructor and kept across jobs, since init does not clear them.
     */
    private Hashtable<String, Command> commands = new Hashtable<String, Command>();
    private Hashtable<String, String> fonts = new Hashtable<String, String>();
    private Hashtable<String, String> charSets = new Hashtable<String, String>();
    private Hashtable<String, String> pitches = new Hashtable<String, String>();
    private Hashtable<String, String> spacings = new Hashtable<String, String>();

    protected void setCommand(Command c) {
        commands.put(c.name, c);
    }

    /**
     * The font tables map a name to the parameter of CMD_SELECT_FONT, CMD_SELECT_CHAR_SET,
     * CMD_PITCH and CMD_INTERSPACE.
     */
    protected void addFont(String name, String param) {
        fonts.put(name, param);
    }

    protected void addCharSet(String name, String param, String description) {
        charSets.put(name, param);
    }

    protected void addPitch(String name, String param) {
        pitches.put(name, param);
    }

    protected void addSpacing(String name, String param) {
        spacings.put(name, param);
    }

    /**
     * Readies the printer for a job
     */
    public void init() {
        jobSetup = getDefaultJobProperties();
        output = new ByteArrayOutputStream();
        page = new ArrayList<PageString>();
        currentCol = 0;
    }

    public TextProperties getDefaultTextProperties() {
        TextProperties p = new TextProperties();
        p.characterSet = defaultCharSet;
        return p;
    }

    public JobProperties getDefaultJobProperties() {
        return new JobProperties();
    }

    /**
     * Opens the port and sends the job's setup
     */
    public void startJob(PrinterPort port, JobProperties job) throws TextPrinterException {
        init();
        // From here jobSetup is the caller's object, so the columnWidth below, 25.6, or about
        // 15.06 when condensed, is set on it too.
        jobSetup = job;
        // 10 columns to the inch, 17 when condensed
        jobSetup.columnWidth = 256.0 / (job.condensed ? 17 : 10);
        this.port = port;
        port.open();

        // Every setup command is only buffered; the port sees them when endJob writes.
        executeCommand(CMD_RESET);
        executeCommand(CMD_PAGE_LENGTH_LINES, "" + job.rows);
        executeCommand(CMD_TOP_MARGIN, "" + job.topMargin);
        executeCommand(CMD_BOTTOM_MARGIN, "" + job.bottomMargin);
        executeCommand(CMD_LEFT_MARGIN, "" + job.leftMargin);
        executeCommand(CMD_RIGHT_MARGIN, "" + job.rightMargin);
        executeCommand(job.landscape ? CMD_LANDSCAPE : CMD_PORTRAIT);
        executeCommand(job.draftQuality ? CMD_DRAFT : CMD_QUALITY);
        // Sends nothing unless the subclass added a spacing under job.interspacing, such as the
        // default "6".
        executeFromTable(CMD_INTERSPACE, spacings, job.interspacing);
        executeCommand(job.condensed ? CMD_CONDENSED_ON : CMD_CONDENSED_OFF);
        executeCommand(job.proportional ? CMD_PROPORTIONAL_ON : CMD_PROPORTIONAL_OFF);
        executeCommand(CMD_HMI);
        // Copied byte for byte by toBytes, without javaEncoding.
        addToBuffer(toBytes(job.userDefinedCommands));
    }

    /**
     * Keeps the string to print at the given row and column when the job ends
     */
    public void printString(String text, int row, int col, TextProperties prop) {
        // Only records the string; since the prop object is kept, not copied, a later change to it
        // before endJob shows in the output.
        page.add(new PageString(text, row, col, prop));
    }

    /**
     * Writes the page out, row by row and column by column, and closes the port
     */
    public void endJob() throws TextPrinterException {
        // Orders by row, then column; Collections.sort is stable, so strings at the same spot keep
        // their printString order.
        Collections.sort(page, new Comparator<PageString>() {
            public int compare(PageString a, PageString b) {
                return a.row != b.row ? a.row - b.row : a.col - b.col;
            }
        });

        // row and currentCol track where the output stands. Example: First at row 1 col 1 and
        // Hello at row 2 col 5 give CR LF, one space, First (currentCol 6), CR LF, five spaces,
        // Hello.
        int row = 0;
        currentCol = 0;
        for (PageString s : page) {
            while (row < s.row) {
                addToBuffer(new byte[] {'\r', '\n'});
                row++;
                currentCol = 0;
            }
            // Only moves forward: a string starting left of currentCol, such as col 3 after First
            // ended at 6, prints right after the previous text.
            moveToHPosition(s.col);
            printText(s.text, s.prop);
            // For "ab" at col 3 with currentCol 6 this gives max(6, 3) + 2 = 8.
            currentCol = Math.max(currentCol, s.col) + s.text.length();
        }

        // One form feed ends the single page, followed by the user's reset text and the printer's
        // reset.
        addToBuffer(new byte[] {'\f'});
        addToBuffer(toBytes(jobSetup.userResetCommands));
        executeCommand(CMD_RESET);

        port.write(output.toByteArray());
        port.close();
    }

    /**
     * Sends the text between the commands of its properties
     */
    protected void printText(String text, TextProperties p) throws TextPrinterException {
        // on[i] pairs with cmds[i], so a new text property needs an entry in both arrays at the
        // same index.
        boolean[] on = {p.bold, p.italic, p.underlined, p.doubleStrike, p.doubleWide,
                p.subscript, p.superscript, p.proportional, p.condensed};
        String[][] cmds = {{CMD_BOLD_ON, CMD_BOLD_OFF}, {CMD_ITALIC_ON, CMD_ITALIC_OFF},
                {CMD_UNDERLINED_ON, CMD_UNDERLINED_OFF}, {CMD_DOUBLESTRIKE_ON, CMD_DOUBLESTRIKE_OFF},
                {CMD_DOUBLEWIDE_ON, CMD_DOUBLEWIDE_OFF}, {CMD_SUBSCRIPT_ON, CMD_SUBSCRIPT_OFF},
                {CMD_SUPERSCRIPT_ON, CMD_SUPERSCRIPT_OFF}, {CMD_PROPORTIONAL_ON, CMD_PROPORTIONAL_OFF},
                {CMD_CONDENSED_ON, CMD_CONDENSED_OFF}};

        // Font, character set and pitch are sent before every string from the tables; a null or
        // unlisted name sends nothing.
        executeFromTable(CMD_SELECT_FONT, fonts, p.fontName);
        executeFromTable(CMD_SELECT_CHAR_SET, charSets, p.characterSet);
        // Builds the pitch key: 12.0 rounds to 12 and equals it, giving "12" instead of "12.0",
        // while 16.67 stays "16.67".
        long whole = Math.round(p.pitch);
        executeFromTable(CMD_PITCH, pitches, whole == p.pitch ? "" + whole : "" + p.pitch);

        // On in array order and off in reverse, so bold and underlined give BOLD_ON,
        // UNDERLINED_ON, text, UNDERLINED_OFF, BOLD_OFF.
        for (int i = 0; i < on.length; i++) {
            if (on[i]) executeCommand(cmds[i][0]);
        }
        try {
            // A null javaEncoding uses the platform default charset; an unknown name becomes
            // TextPrinterException.
            addToBuffer(jobSetup.javaEncoding == null ? text.getBytes() : text.getBytes(jobSetup.javaEncoding));
        } catch (UnsupportedEncodingException e) {
            throw new TextPrinterException("Unsupported encoding " + e.getMessage());
        }
        for (int i = on.length - 1; i >= 0; i--) {
            if (on[i]) executeCommand(cmds[i][1]);
        }
    }

    /**
     * Moves to the given column with spaces
     */
    protected void moveToHPosition(int col) throws TextPrinterException {
        // The loop itself advances currentCol, one space per column.
        for (; currentCol < col; currentCol++) {
            addToBuffer(new byte[] {' '});
        }
    }

    protected void executeCommand(String name) throws TextPrinterException {
        executeCommand(name, "");
    }

    /**
     * Subclasses intercept commands here
     */
    protected void executeCommand(String name, String param) throws TextPrinterException {
        executeCommandInternal(name, param);
    }

    /**
     * Sends the registered text directly, not through executeCommand, so an override of
     * executeCommand can call it without coming back to itself.
     */
    protected void executeCommandInternal(String name) throws TextPrinterException {
        executeCommandInternal(name, "");
    }

    /**
     * Sends the command's text with its parameter; a command the printer does not define sends
     * nothing.
     */
    protected void executeCommandInternal(String name, String param) throws TextPrinterException {
        Command c = commands.get(name);
        if (c == null) return;

        String s = c.value;
        // A value holding #CHAR# needs a numeric param, or Integer.parseInt throws
        // NumberFormatException; "X#CHAR#" with "65" gives "XA". It is replaced before the plain
        // "#", which would otherwise break the marker.
        if (s.indexOf("#CHAR#") >= 0) {
            s = s.replace("#CHAR#", "" + (char) Integer.parseInt(param));
        }
        addToBuffer(toBytes(s.replace("#", param)));
    }

    /**
     * Skips a null name or one absent from the table; otherwise the table's parameter goes through
     * executeCommand, where overrides see it.
     */
    private void executeFromTable(String command, Hashtable<String, String> table, String name)
            throws TextPrinterException {
        if (name != null && table.containsKey(name)) {
            executeCommand(command, table.get(name));
        }
    }

    /**
     * The value rounded, as two bytes: low, then high
     */
    protected byte[] getLowHighBytes(double value) {
        // For example 300 gives {0x2C, 0x01}; bits above the sixteenth are dropped.
        long v = Math.round(value);
        return new byte[] {(byte) (v & 0xff), (byte) ((v >> 8) & 0xff)};
    }

    protected void addToBuffer(byte[] data) {
        output.write(data, 0, data.length);
    }

    /**
     * Command strings hold one byte a character
     */
    private static byte[] toBytes(String s) {
        // A char above 255 keeps only its low 8 bits.
        byte[] b = new byte[s.length()];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) s.charAt(i);
        }
        return b;
    }

    private static class PageString {
        String text;
        int row;
        int col;
        TextProperties prop;

        PageString(String text, int row, int col, TextProperties prop) {
            this.text = text;
            this.row = row;
            this.col = col;
            this.prop = prop;
        }
    }
}
