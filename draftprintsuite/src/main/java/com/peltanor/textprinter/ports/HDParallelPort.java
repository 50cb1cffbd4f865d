package com.peltanor.textprinter.ports;

import com.peltanor.textprinter.PrinterPort;
import com.peltanor.textprinter.TextPrinterException;
import com.peltanor.textprinter.exceptions.CouldNotOpenPrinterException;

import java.io.OutputStream;

import javax.comm.CommPortIdentifier;
import javax.comm.ParallelPort;
import javax.comm.ParallelPortEvent;
import javax.comm.ParallelPortEventListener;

public class HDParallelPort extends PrinterPort implements ParallelPortEventListener {

   
   protected String portName="";
   
   protected CommPortIdentifier portID;

   protected ParallelPort port=null;

   protected OutputStream out;

   /**
    * The port mode.
    * 
    * One of these:
    * ParallelPort.LPT_MODE_ECP
    * ParallelPort.LPT_MODE_EPP 
    * ParallelPort.LPT_MODE_NIBBLE
    * ParallelPort.LPT_MODE_PS2
	 * ParallelPort.LPT_MODE_SPP
    * 
    * Use -1 if you don't want to set the port in any mode.
    * -1 is the default value
    */
   public int portMode=-1;

   /**
    * If checkprinteronline is true, it will throw an exception
    * if when opening the port, the printer is not on line.
    * If it's false, it will not perform this check
    */
   public boolean checkPrinterOnline=false;

   public HDParallelPort(String port) {
      portName=port;
   }

   /**
    * Open the print stream
    */
   public void open() throws TextPrinterException {
      try {
         // Open the printer port
   
         CommPortIdentifier portId =
         CommPortIdentifier.getPortIdentifier(portName);

         port = (ParallelPort) portId.open("RTextPrinter", 2000);
         if (port == null) {
            throw new CouldNotOpenPrinterException(
               "Error opening port " + portId.getName());
         }

         // Look if printer is online
         
         if(checkPrinterOnline) {
            if (!port.isPrinterSelected()) {
               throw new CouldNotOpenPrinterException(
                  "Printer not on-line " + portId.getName());
            }
         }
         
         // Set port mode
         
         if(portMode!=-1) {
            port.setMode(portMode);
         }
         



         // Open the print streams, etc.

         out = port.getOutputStream();

         port.addEventListener(this);
         port.notifyOnBuffer(true);
         port.notifyOnError(true);
         
      } catch (Exception e) {
         e.printStackTrace();
         if (port != null) {
            port.close();
            port = null;
         }
         throw new CouldNotOpenPrinterException(e.getMessage());
      }
   }

   /**
    * Closes the parallel port
    */
   public void close() throws TextPrinterException {
      try {
         port.removeEventListener();
         port.close();
         port = null;
      } catch (Exception e) {
         throw new TextPrinterException(e.getMessage());
      }
   }

   /**
    * Writes the given string to the output stream
    */
   public void write(String s) throws TextPrinterException {
      write(s.getBytes());
   }

   /**
    * Writes the bytes using the output stream
    */
   public void write(byte[] s,int len) throws TextPrinterException {
      try {
   
         if (port.isPrinterError()) {
            throw new TextPrinterException("Printer reports error.");
         }
         if (port.isPrinterTimedOut()) {
            throw new TextPrinterException("Printer reports time out.");
         }
         out.write(s,0,len);
      } catch (Exception e) {
         throw new TextPrinterException(e.getMessage());
      }
   }

   public void parallelEvent(ParallelPortEvent ev) {
      if (port == null) {
         return;
      }

      switch (ev.getEventType()) {
         default :
            return;
      }
   }
}
