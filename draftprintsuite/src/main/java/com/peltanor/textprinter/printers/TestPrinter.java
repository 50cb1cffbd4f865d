/*
 * Registers a bracketed marker for 34 of the base commands, with "#" where the parameter goes, so
 * <TOP_MARGIN #> with 2 prints <TOP_MARGIN 2>. It adds no fonts, character sets, pitches or
 * spacings, so the base class never sends SELECT_FONT, SELECT_CHAR_SET, PITCH or INTERSPACE,
 * though they are registered. PAGE_LENGTH_INCHES and HORIZONTAL_POSITIONING are not registered and
 * send nothing.
 */
package com.peltanor.textprinter.printers;

import com.peltanor.textprinter.Command;
import com.peltanor.textprinter.TextPrinter;

/**
 * Printer for trying jobs out: each command prints a readable marker of its name and parameter,
 * so the output shows which commands a job sent
 */
public class TestPrinter extends TextPrinter {

  public TestPrinter() {
    // RESET shows twice in a job's output: first from startJob and last from endJob.
    setCommand(new Command(CMD_RESET, "<RESET>"));
    setCommand(new Command(CMD_BOLD_ON, "<BOLD_ON>"));
    setCommand(new Command(CMD_BOLD_OFF, "<BOLD_OFF>"));
    setCommand(new Command(CMD_ITALIC_ON, "<ITALIC_ON>"));
    setCommand(new Command(CMD_ITALIC_OFF, "<ITALIC_OFF>"));
    setCommand(new Command(CMD_DOUBLESTRIKE_ON, "<DOUBLESTRIKE_ON>"));
    setCommand(new Command(CMD_DOUBLESTRIKE_OFF, "<DOUBLESTRIKE_OFF>"));
    setCommand(new Command(CMD_UNDERLINED_ON, "<UNDERLINED_ON>"));
    setCommand(new Command(CMD_UNDERLINED_OFF, "<UNDERLINED_OFF>"));
    setCommand(new Command(CMD_DOUBLEWIDE_ON, "<DOUBLEWIDE_ON>"));
    setCommand(new Command(CMD_DOUBLEWIDE_OFF, "<DOUBLEWIDE_OFF>"));
    setCommand(new Command(CMD_CONDENSED_ON, "<CONDENSED_ON>"));
    setCommand(new Command(CMD_CONDENSED_OFF, "<CONDENSED_OFF>"));
    setCommand(new Command(CMD_SUBSCRIPT_ON, "<SUBSCRIPT_ON>"));
    setCommand(new Command(CMD_SUBSCRIPT_OFF, "<SUBSCRIPT_OFF>"));
    setCommand(new Command(CMD_SUPERSCRIPT_ON, "<SUPERSCRIPT_ON>"));
    setCommand(new Command(CMD_SUPERSCRIPT_OFF, "<SUPERSCRIPT_OFF>"));
    // Takes job.rows, so 30 rows give <PAGE_LENGTH_LINES 30>.
    setCommand(new Command(CMD_PAGE_LENGTH_LINES, "<PAGE_LENGTH_LINES #>"));
    setCommand(new Command(CMD_PAGE_WIDTH, "<PAGE_WIDTH #>"));
    setCommand(new Command(CMD_TOP_MARGIN, "<TOP_MARGIN #>"));
    setCommand(new Command(CMD_BOTTOM_MARGIN, "<BOTTOM_MARGIN #>"));
    setCommand(new Command(CMD_LEFT_MARGIN, "<LEFT_MARGIN #>"));
    setCommand(new Command(CMD_RIGHT_MARGIN, "<RIGHT_MARGIN #>"));
    setCommand(new Command(CMD_SELECT_FONT, "<SELECT_FONT #>"));
    setCommand(new Command(CMD_SELECT_CHAR_SET, "<SELECT_CHAR_SET #>"));
    setCommand(new Command(CMD_PITCH, "<PITCH #>"));
    setCommand(new Command(CMD_PROPORTIONAL_ON, "<PROPORTIONAL_ON>"));
    setCommand(new Command(CMD_PROPORTIONAL_OFF, "<PROPORTIONAL_OFF>"));
    setCommand(new Command(CMD_PORTRAIT, "<PORTRAIT>"));
    setCommand(new Command(CMD_LANDSCAPE, "<LANDSCAPE>"));
    setCommand(new Command(CMD_INTERSPACE, "<INTERSPACE #>"));
    setCommand(new Command(CMD_QUALITY, "<QUALITY>"));
    setCommand(new Command(CMD_DRAFT, "<DRAFT>"));
    // The HMI marker has no "#", and startJob sends it with an empty parameter.
    setCommand(new Command(CMD_HMI, "<HMI>"));
  }
}
