/*
 * Checks that PrinterFactory falls back to PlainPrinter and lists 20 names without TEST, and
 * traces the exact bytes TestPrinter writes for a job built from JSON.
 */
package com.peltanor.textprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvaria.draftprintsuite.PrintSuiteJob;
import com.peltanor.textprinter.printers.PlainPrinter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrinterFactoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unknownNameGivesPlainPrinterAndTestIsNotListed() {
        assertEquals(PlainPrinter.class, PrinterFactory.getPrinter("NO-SUCH-PRINTER").getClass());
        assertEquals(PlainPrinter.class, PrinterFactory.getPrinter("plain").getClass());
        // A listed class that is not there falls back to the plain printer
        assertEquals(PlainPrinter.class, PrinterFactory.getPrinter("HP-PCL5").getClass());
        assertEquals(20, PrinterFactory.getSupportedPrinters().length);
        assertFalse(Arrays.asList(PrinterFactory.getSupportedPrinters()).contains("TEST"));
    }

    @Test
    public void testPrinterMarksEachCommandAJobSends() throws Exception {
        File out = new File(tmp.getRoot(), "test.txt");
        // rows and topMargin become the parameters of their markers, and landscape with
        // draftQuality false picks LANDSCAPE and QUALITY.
        String job = ("{'printer':{'type':'test','port':'" + out + "'},"
                + "'jobProperties':{'rows':30,'topMargin':2,'landscape':true,'draftQuality':false,"
                + "'userDefinedCommands':'[user]','userResetCommands':'[reset]'},"
                + "'items':[{'type':'text','x':2,'y':0,'content':'Hi','textProperties':{'bold':true,'underlined':true}}]}")
                .replace('\'', '"');

        new PrintSuiteJob(new JSONObject(job)).doJob();

        String printed = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
        // No INTERSPACE, font, character set or pitch markers appear, as TestPrinter fills no
        // tables. Row 0 needs no line end and column 2 gives two spaces; on markers follow array
        // order and off markers the reverse; then come the form feed, [reset] and RESET.
        assertEquals("<RESET><PAGE_LENGTH_LINES 30><TOP_MARGIN 2><BOTTOM_MARGIN 0><LEFT_MARGIN 0>"
                + "<RIGHT_MARGIN 0><LANDSCAPE><QUALITY><CONDENSED_OFF><PROPORTIONAL_OFF><HMI>[user]"
                + "  <BOLD_ON><UNDERLINED_ON>Hi<UNDERLINED_OFF><BOLD_OFF>\f[reset]<RESET>", printed);
    }
}
