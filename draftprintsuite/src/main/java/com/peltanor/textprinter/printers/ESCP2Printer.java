/*
 * Describes ESC/P2 output: the constructor fills in line-drawing characters, the command table and
 * the font, character-set, pitch and spacing tables. Two hooks then turn column values into
 * numbers: moveToHPosition and the CMD_HMI branch of executeCommand both scale
 * jobSetup.columnWidth, convert the result with getLowHighBytes and append the bytes right after
 * the command. Left-margin values are adjusted before they are sent, and every other command goes
 * to TextPrinter unchanged.
 */
package com.peltanor.textprinter.printers;

import com.peltanor.textprinter.Command;
import com.peltanor.textprinter.TextPrinter;
import com.peltanor.textprinter.TextPrinterException;

/**
 * Description for EPSON ESC/P2 printers
 */
public class ESCP2Printer extends TextPrinter {

  public ESCP2Printer() {

    hLineChar = (char) 0x2500;
    vLineChar = (char) 0x2502;
    tlCornerChar = (char) 0x250c;
    trCornerChar = (char) 0x2510;
    blCornerChar = (char) 0x2514;
    brCornerChar = (char) 0x2518;
    vrLineChar = (char) 0x251c;
    vlLineChar = (char) 0x2524;
    htLineChar = (char) 0x2534;
    hbLineChar = (char) 0x252c;
    crossLineChar = (char) 0x253c;
    linesCharSet = "437";


    // Each setCommand pairs a command name with the string sent for it; CMD_HMI and
    // CMD_HORIZONTAL_POSITIONING also get computed bytes appended by the methods below.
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
    setCommand(new Command(CMD_PAGE_LENGTH_INCHES, ""));
    setCommand(new Command(CMD_PAGE_WIDTH, ""));
    setCommand(new Command(CMD_TOP_MARGIN, ""));
    setCommand(new Command(CMD_BOTTOM_MARGIN, "\033N#CHAR#"));

    setCommand(new Command(CMD_SELECT_FONT,    ""));
    setCommand(new Command(CMD_SELECT_CHAR_SET, "#"));
    setCommand(new Command(CMD_PITCH,          "#"));

    setCommand(new Command(CMD_PROPORTIONAL_ON, ""));
    setCommand(new Command(CMD_PROPORTIONAL_OFF, ""));

    setCommand(new Command(CMD_PORTRAIT, ""));
    setCommand(new Command(CMD_LANDSCAPE, ""));



    setCommand(new Command(CMD_INTERSPACE, "#"));

    setCommand(new Command(CMD_QUALITY,    ""));
    setCommand(new Command(CMD_DRAFT,      ""));


    setCommand(new Command(CMD_HMI, "Escc"));   
    setCommand(new Command(CMD_HORIZONTAL_POSITIONING, ""));
    
    
    
    // Build font table
    addFont("Roman","");
    addFont("SansSerif","");
    addFont("Courier","");
    addFont("Prestige","");
    addFont("Script","");
    // Two entries with empty names are added here, so Orator, Orator-S and Script-C come after
    // them in the order of addition.
    addFont("","");
    addFont("","");
    addFont("Orator","");
    addFont("Orator-S","");
    addFont("Script-C","\t");

    // Character sets
    
    addCharSet("437","","");
    // Each addCharSet call passes the name first; that is the form defaultCharSet and linesCharSet
    // use, as with "437".
    addCharSet("ISO-IR-69","","France");
    addCharSet("ISO-IR-21","","Germany");
    addCharSet("ISO-IR-4","","England");
    addCharSet("Denmark","","Denmark");
    addCharSet("Sweden","","Sweden");
    addCharSet("ISO-IR-15","","Italy");
    addCharSet("ISO-IR-17","","Spain");
    addCharSet("Japan","","Japan");
    addCharSet("ISO-IR-60","","Norway");
    addCharSet("Denmark II","","Denmark II");
    addCharSet("ISO-IR-85","","Spain II");
    addCharSet("Latin America","","Latin America");
    addCharSet("Korea","","Korea");
    addCharSet("932","","Japanese");
    addCharSet("850","","Multilingual");
    addCharSet("851","","Greek");
    addCharSet("853","","Turkish");
    addCharSet("855","","Cyrillic");
    addCharSet("860","","Portugal");
    addCharSet("863","","Canada-French");
    addCharSet("865","","Norway");
    addCharSet("852","","East Europe");
    addCharSet("857","","Turkish II");
    addCharSet("862","","Hebrew");
    addCharSet("864","","Arabic");
    addCharSet("866","","Russian");
    addCharSet("ISO8859-7","","Latin/Greek");
    addCharSet("ISO8859-1","","Latin 1");
    addCharSet("ISO8859-2","","Latin 2");
    addCharSet("861","","Iceland");
    addCharSet("","","K.U. Thai");
    addCharSet("","","TS 988 Thai");
    addCharSet("","","GENERAL Thai");
    addCharSet("","","");
    addCharSet("","","");
    addCharSet("","","SIC OLD Thai");
    
    
    // Pitch table
    addPitch("10","");
    addPitch("12","");
    addPitch("15","Escg");

    // Spacing
    addSpacing("6","");
    addSpacing("8","");
    addSpacing("60","");
    addSpacing("180","");
    addSpacing("360","");


    // This is the first character set added above and the same name as linesCharSet.
    defaultCharSet="437";
  }


  /**
   * Move to the given column
   */
  protected void moveToHPosition(int col)
     throws TextPrinterException {
     
    // Convert the column to positioning units
    double colUnits=jobSetup.columnWidth*col   * 60.0  /  256.0;          
    
    // The column is scaled as columnWidth*col*60/256: columnWidth 256 and col 10 give 600.0, while
    // columnWidth 128 and col 3 give 90.0.
    byte bytesPosition[]=getLowHighBytes(colUnits);    

    // The command is executed before the position bytes are added, so the bytes follow it in the
    // buffer.
    executeCommand(CMD_HORIZONTAL_POSITIONING);

    addToBuffer(bytesPosition);
  } 

  /**  
   * Intercepts the command and appends the parameters
   */
  protected  void executeCommand(String name, String param) throws TextPrinterException {

    // Only CMD_HMI and CMD_LEFT_MARGIN are intercepted; for CMD_HMI the param is ignored and the
    // value is columnWidth*360/256, so columnWidth 256 gives 360.0 and 128 gives 180.0.
    if(name.equals(CMD_HMI)) {
      // Convert the column width to motion units
      double colUnits=jobSetup.columnWidth*360.0  /  256.0;
    
      byte bytesHMI[]=getLowHighBytes(colUnits);

      // The command goes first and the converted bytes after it, in the same order as in
      // moveToHPosition.
      executeCommandInternal(CMD_HMI);
      
      addToBuffer(bytesHMI);
    }
   
    else if(name.equals(CMD_LEFT_MARGIN)) {
      // Integer.parseInt throws NumberFormatException for a null or non-numeric param, so the
      // margin must arrive as a decimal string. "0" is sent as "1", while "5" or "-2" passes
      // through unchanged.
      int m=Integer.parseInt(param);
      if(m==0) m=1; // Left margin can't be 0 in ESCP2
      executeCommandInternal(CMD_LEFT_MARGIN, m+"");
    }

    else {
      super.executeCommand(name,param);
    }
  }


}
