package com.peltanor.textprinter.ports;

import com.peltanor.textprinter.PrinterPort;
import com.peltanor.textprinter.TextPrinterException;
import com.peltanor.textprinter.exceptions.CouldNotOpenPrinterException;

import java.io.FileOutputStream;

public class FilePort extends PrinterPort implements Runnable { 


   String sFilename="";

   
   FileOutputStream os=null;
   
   boolean closed=true;
   
   /**
    * Error message of the last write
    */
   String writeError=null;
   
   /**
    * Variables for delivering data to send to thread
    */
   byte [] dataToWrite=null;
   int dataToWriteLen=0;
   
   /**
    * Constructor which sets the filename
    * @param filename
    */
   public FilePort(String filename) {
      sFilename=filename;
   }


   /**
    * Open the print stream
    */
   public void open() throws TextPrinterException {
      try {
         os=new FileOutputStream(sFilename);
         closed=false;
      }
      catch(Exception e) {
         throw new CouldNotOpenPrinterException(e.getMessage());
      } 
   }       

   /**
    * Closes the print streams
    */
   public void close() throws TextPrinterException {
      try {
         closed=true;
         os.close();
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

         dataToWrite=s;
         dataToWriteLen=len;
         writeError=null;
         
         Thread writerThread=null;

        // Start write thread 

        writerThread=new Thread(this);
        
        writerThread.start();

        // Wait for the thread to finish writing or timeOut
        
        writerThread.join(timeout);

        // If it's still alive, it could not finish writing
        
        if(writerThread.isAlive()) {
           writerThread.stop();
           throw new TextPrinterException("Could not write to printer file. Timeout.");
        }

        // If set write error, throw exception

        if(writeError!=null) {
           throw new TextPrinterException("Could not write to printer file. "+writeError);
        }
          
         
      }
      catch(Exception e) {
         throw new TextPrinterException(e.getMessage());
      }
   }



    /**
    * Thread for writing in
    */
   public void run() {
      try {
         writeError=null;
         os.write(dataToWrite,0,dataToWriteLen);
      }
      catch(Exception e1) {
         writeError=e1.getMessage();
      }     
   }
}
