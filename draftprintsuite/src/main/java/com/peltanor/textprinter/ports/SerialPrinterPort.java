package com.peltanor.textprinter.ports;

import com.peltanor.textprinter.PrinterPort;
import com.peltanor.textprinter.TextPrinterException;
import com.peltanor.textprinter.exceptions.CouldNotOpenPrinterException;

import java.io.OutputStream;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

public class SerialPrinterPort extends PrinterPort {


   protected String portName="";   
	CommPortIdentifier portId;
	SerialPort port;
	OutputStream outputStream;

	public SerialPrinterPort(String port) {
        portName=port;
	}


   /**
    * Open the print stream
    */
   public void open() throws TextPrinterException {
      try {
         // Open the printer port
   
         CommPortIdentifier portID =
         CommPortIdentifier.getPortIdentifier(portName);
               
         // Make sure the port exist
         if (portID == null) {
            throw new CouldNotOpenPrinterException(
               "Could not find port " + portName );
         }
   
         // Check that the port is of the good type   
         if(portID.getPortType()!=CommPortIdentifier.PORT_SERIAL) {
            throw new CouldNotOpenPrinterException(
               "Not a serial port " + portName);
         }
   
         // Open port
         port = (SerialPort) portID.open("RTextPrinter", 2000);
         if (port == null) {
            throw new CouldNotOpenPrinterException(
               "Error opening port " + portID.getName());
         }
   
         // Set a receive timeout; failures are ignored
         try {
          port.enableReceiveTimeout(1000);
         }
         catch(Exception e) {         
         }
   
         // Get the output stream
         outputStream = port.getOutputStream();
      
          port.setSerialPortParams(
            19200,
            SerialPort.DATABITS_8,
            SerialPort.STOPBITS_1,
            SerialPort.PARITY_NONE);         
      }
      catch(Exception e) {
         e.printStackTrace();
         if (port != null) {
            port.close();
            port = null;
         }
         throw new CouldNotOpenPrinterException(e.getMessage());
      } 
   }       

   /**
    * Closes the serial port streams
    */
   public void close() throws TextPrinterException {
      try {
         outputStream.close();
         port.close();
         port = null;
      }
      catch(Exception e) {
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
         outputStream.write(s,0,len);
      }
      catch(Exception e) {
         throw new TextPrinterException(e.getMessage());
      }
   }
}
