/*
 * Checks that the instance from getInstance finds code page 437 under its name and its alias as
 * one object, lists both names, and exports it in the table format.
 */
package com.peltanor.charsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs against the packaged jar, the only place the manager loads its maps from.
 */
public class CharSetManagerIT {

    @Test
    public void loadsCodePage437UnderItsNameAndAlias() {
        CharSetManager manager = CharSetManager.getInstance();
        Charset cp437 = manager.getCharSet("437");

        assertNotNull(cp437);
        assertSame(cp437, manager.getCharSet("IBM437"));
        List<String> names = Arrays.asList(manager.getCharSetsList());
        assertTrue(names.contains("437") && names.contains("IBM437"));

        StringWriter out = new StringWriter();
        cp437.exportCharSet(new PrintWriter(out, true));
        // \\R matches any line break, since println uses the platform's separator.
        List<String> lines = Arrays.asList(out.toString().split("\\R"));
        assertEquals(Arrays.asList("name: 437", "pseudo: IBM437", "table", "00 0000"), lines.subList(0, 4));
        assertTrue(lines.contains("C4 2500"));
        // 256 table rows plus the name, pseudo, table and etable lines.
        assertEquals(256 + 4, lines.size());
    }
}
