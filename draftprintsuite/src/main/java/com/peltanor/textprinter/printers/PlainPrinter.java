/*
 * Maps each formatting command it lists to an empty string for plain-text output. Only the
 * constructor does any work: it registers these commands, and unlike ESCP2Printer it adds no
 * fonts, character sets, pitches or spacings.
 */
package com.peltanor.textprinter.printers;

import com.peltanor.textprinter.Command;
import com.peltanor.textprinter.TextPrinter;

/**
 * Class for printers which don't understand any command and just receive plain text
 */
public class PlainPrinter extends TextPrinter {

  /**
   * No executeCommand override exists here, so every command goes through TextPrinter's handling
   * with the empty strings set below.
   */
  public PlainPrinter() {
    setCommand(new Command(CMD_RESET, ""));

    setCommand(new Command(CMD_BOLD_ON,  ""));

    setCommand(new Command(CMD_BOLD_OFF, ""));

    setCommand(new Command(CMD_ITALIC_ON,  ""));

    setCommand(new Command(CMD_ITALIC_OFF, ""));


    setCommand(new Command(CMD_DOUBLESTRIKE_ON, ""));

    setCommand(new Command(CMD_DOUBLESTRIKE_OFF,""));

    setCommand(new Command(CMD_UNDERLINED_ON,  ""));

    setCommand(new Command(CMD_UNDERLINED_OFF, ""));


    setCommand(new Command(CMD_DOUBLEWIDE_ON,  ""));

    setCommand(new Command(CMD_DOUBLEWIDE_OFF, ""));

    setCommand(new Command(CMD_CONDENSED_ON, ""));

    setCommand(new Command(CMD_CONDENSED_OFF, ""));


    setCommand(new Command(CMD_SUBSCRIPT_ON, ""));

    setCommand(new Command(CMD_SUBSCRIPT_OFF, ""));

    setCommand(new Command(CMD_SUPERSCRIPT_ON, ""));

    setCommand(new Command(CMD_SUPERSCRIPT_OFF, ""));




    setCommand(new Command(CMD_PAGE_LENGTH_LINES, ""));

    setCommand(new Command(CMD_PAGE_WIDTH, ""));

    setCommand(new Command(CMD_TOP_MARGIN, ""));

    setCommand(new Command(CMD_BOTTOM_MARGIN, ""));

    // Unlike ESCP2Printer, this class registers left and right margins too, each with an empty
    // string.
    setCommand(new Command(CMD_LEFT_MARGIN,    ""));

    setCommand(new Command(CMD_RIGHT_MARGIN, ""));



    setCommand(new Command(CMD_SELECT_FONT,    ""));

    setCommand(new Command(CMD_SELECT_CHAR_SET, ""));

    setCommand(new Command(CMD_PITCH,          ""));



    setCommand(new Command(CMD_PROPORTIONAL_ON, ""));

    setCommand(new Command(CMD_PROPORTIONAL_OFF, ""));



    setCommand(new Command(CMD_PORTRAIT, ""));

    setCommand(new Command(CMD_LANDSCAPE, ""));



    setCommand(new Command(CMD_INTERSPACE, ""));



    // Quality and draft selection are the last entries; further commands for this printer are
    // added with the same setCommand pattern.
    setCommand(new Command(CMD_QUALITY,    ""));
    setCommand(new Command(CMD_DRAFT,      ""));


  }
}
