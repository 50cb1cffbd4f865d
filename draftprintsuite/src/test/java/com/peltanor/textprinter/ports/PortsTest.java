/*
 * Checks the file-backed ports: FilePort fails to open under a missing folder, SerialPrinterPort
 * and HDParallelPort write the given text to a file path, and the serial port rejects a path named
 * LPT1 with a "Not a serial port" message.
 */
package com.peltanor.textprinter.ports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.peltanor.textprinter.PrinterPort;
import com.peltanor.textprinter.TextPrinterException;
import com.peltanor.textprinter.exceptions.CouldNotOpenPrinterException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PortsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test(expected = CouldNotOpenPrinterException.class)
    public void filePortThatCannotOpenThrows() throws Exception {
        new FilePort(new File(tmp.getRoot(), "no/such/dir/out.txt").getPath()).open();
    }

    @Test
    public void serialAndParallelPortsDeliverTheBytes() throws Exception {
        File serial = new File(tmp.getRoot(), "ttyS0");
        File parallel = new File(tmp.getRoot(), "lp0");

        send(new SerialPrinterPort(serial.getPath()), "serial");
        send(new HDParallelPort(parallel.getPath()), "parallel");

        assertArrayEquals("serial".getBytes(), Files.readAllBytes(serial.toPath()));
        assertArrayEquals("parallel".getBytes(), Files.readAllBytes(parallel.toPath()));
    }

    @Test
    public void serialPortRefusesAParallelName() throws Exception {
        try {
            new SerialPrinterPort(new File(tmp.getRoot(), "LPT1").getPath()).open();
            // Reached only if open accepted the name.
            fail();
        } catch (CouldNotOpenPrinterException e) {
            assertTrue(e.getMessage().contains("Not a serial port"));
        }
    }

    /**
     * Each port is opened before the write and closed after it; the file bytes are checked only
     * once close has run.
     */
    private void send(PrinterPort port, String text) throws TextPrinterException {
        port.open();
        port.write(text);
        port.close();
    }
}
