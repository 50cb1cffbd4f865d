package com.peltanor.charsets;

import java.io.PrintWriter;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A character set: its name, its aliases and the unicode value of each of its codes.
 */
public class Charset {

    public void setName(String name) {
        this.name = name;
    }

    public void addAlias(String alias) {
        aliases.addElement(alias);
    }

    public void addChar(int code, int unicode) {
        chars.put(code, unicode);
    }

    /**
     * Writes the charset in the pseudo format that CharSetManager reads
     */
    public void exportCharSet(PrintWriter pw) {
        pw.println("name: " + name);
        for (int i = 0; i < aliases.size(); i++)
            pw.println("pseudo: " + aliases.elementAt(i));
        pw.println("table");
        for (Integer code : chars.keySet())
            pw.println(String.format("%02X %04X", code, chars.get(code)));
        pw.println("etable");
    }

    private String name = "";
    private Vector aliases = new Vector();
    private TreeMap<Integer, Integer> chars = new TreeMap<Integer, Integer>();
}
