package com.peltanor.charsets;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The char set manager is in charge of parsing the character files that contain
 * a character map for a convertion between code page and unicode.
 * The charsets are loaded from the maps folder.
 */
public class CharSetManager {

    /**
     * Returns the one instance of the Manager
     * @return
     */
    public static CharSetManager getInstance() {
        // If the constructor throws, the trace is printed and null is returned; the next call
        // tries loading again.
        try {
            if (instance == null)
                instance = new CharSetManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }


    /**
     * All charsets are parsed here, so any maps entry that cannot be read or parsed makes
     * construction fail.
     */
    protected CharSetManager() throws Exception {
        loadCharSets();
    }

    /**
     * Returns an array with the code set names available
     * @return
     */

    public String[] getCharSetsList() {

        // Aliases are keys too, so the list holds every name and every alias, in Hashtable order
        // rather than file order.
        String[] list = new String[charSets.size()];
        int i = 0;

        for (Enumeration e = charSets.keys();e.hasMoreElements();)
            list[i++] = (String) e.nextElement();
        return list;

    }


    /**
     * Returns the charset with the given name or alias, or null if there is none
     * @return
     */

    public Charset getCharSet(String name) {

        // Lookup is exact and case-sensitive, and a null name throws. An alias resolves to the
        // same Charset object as its name.
        if(charSets.containsKey(name))
            return (Charset) charSets.get(name);

        return null;

    }

    /**
     * Returns the text before the first space, or the whole line when there is none; "IBM037 x"
     * gives "IBM037".
     */
    protected String getFirstWord(String aLine) {
        int p = 0;

        p = aLine.indexOf(" ");
        if (p > 0)
            aLine = aLine.substring(0, p);

        return aLine;
    }

    /**
     * Returns the trimmed text after the first space, or "" when there is none; "<code_set_name>
     * IBM037" gives "IBM037".
     */
    protected String removeFirstWord(String aLine) {
        int p = 0;

        p = aLine.indexOf(" ");
        if (p > 0)
            aLine = aLine.substring(p).trim();
        else
            aLine = "";

        return aLine;
    }

    /**
     * This function parses through the charset files in the maps directory
     * and exports them to a global file for each char set.
     *
     * @throws Exception
     */

    private void exportCharSets() throws Exception {
        /* Export all char set definitions in files to one file */

        PrintWriter pw = new PrintWriter(new FileOutputStream("c:\\charsets.txt"));

        // Get list of char set files in maps folder
        Enumeration allCharSetsFiles = getClass().getClassLoader().getResources("com/peltanor/charsets/maps");

        // Load each file
        while (allCharSetsFiles.hasMoreElements()) {
            java.net.URL url = (java.net.URL) allCharSetsFiles.nextElement();

            java.net.JarURLConnection jarcon = (java.net.JarURLConnection)
                    url.openConnection();
            JarFile jar = jarcon.getJarFile();
            Enumeration entries = jar.entries();

            while (entries.hasMoreElements()) {
                JarEntry jarEntry = (JarEntry) entries.nextElement();

                String entryName = jarEntry.getName();
                String prefix = "com/peltanor/charsets/maps/";

                if (entryName.startsWith(prefix) && entryName.length() > prefix.length()) {
                    String urlStr = url.toString() + "/" + entryName.substring(prefix.length());
                    loadCodeSetFile(new URL(urlStr), pw);
                }
            }
        }
        pw.close();

    }

    /**
     * This function parses through the charset files in the maps directory
     * and loads each char set they define.
     *
     * @throws Exception
     */

    private void loadCharSets() throws Exception {

        // Get list of char set files in maps folder
        Enumeration allCharSetsFiles = getClass().getClassLoader().getResources("com/peltanor/charsets/maps");

        // Load each file
        while (allCharSetsFiles.hasMoreElements()) {
            java.net.URL url = (java.net.URL) allCharSetsFiles.nextElement();

            // The maps folder must sit inside a jar; any other kind of URL connection fails this
            // cast.
            java.net.JarURLConnection jarcon = (java.net.JarURLConnection)
                    url.openConnection();
            JarFile jar = jarcon.getJarFile();
            Enumeration entries = jar.entries();

            while (entries.hasMoreElements()) {
                JarEntry jarEntry = (JarEntry) entries.nextElement();

                String entryName = jarEntry.getName();
                String prefix = "com/peltanor/charsets/maps/";

                // Skips the folder entry itself, whose name equals the prefix. Entries in
                // subfolders also match.
                if (entryName.startsWith(prefix) && entryName.length() > prefix.length()) {
                    // Appends the entry's path below the folder to the folder URL, giving the URL
                    // of that one map file.
                    String urlStr = url.toString() + "/" + entryName.substring(prefix.length());
                    // Only the pseudo format is read at startup.
                    loadPseudoFile(new URL(urlStr));
                }
            }
        }

    }


    /**
     * Loads a character map file from a resource file and exports each char set to the writer
     * @param url
     * @throws Exception
     */
    private void loadCodeSetFile(URL url, PrintWriter pw) throws Exception {

        BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));

        String line = "";
        String val = "";
        Charset charset=null;
        boolean done = false;
        boolean gettingCharMap = false;

        while ((line = reader.readLine()) != null) {
            done = false;

            line = line.trim();

            // Starts a new charset. A repeated name replaces the earlier one in the map, but both
            // stay in charsetList.
            if (line.startsWith("<code_set_name>")) {
                charset = new Charset();
                line = removeFirstWord(line);
                val = getFirstWord(line);
                charSets.put(val, charset);
                charsetList.addElement(charset);
                charset.setName(val);
                done = true;
                System.out.println("Loading " + val + " from " + url.toString());
            }

            // Drops "%" and "alias", leaving the alias name. An alias line must follow a
            // <code_set_name> line, because a Hashtable cannot store the null charset.
            if (line.startsWith("% alias")) {
                line = removeFirstWord(line);
                line = removeFirstWord(line);
                val = getFirstWord(line);
                charSets.put(val, charset);
                charset.addAlias(val);
                System.out.println("alias " + val);
                done = true;
            }

            if (line.startsWith("CHARMAP")) {
                gettingCharMap = true;
                done = true;
            }

            // The charset is written out when its map ends, so the writer gets one block per END
            // CHARMAP. This check is separate from "CHARMAP" because "END CHARMAP" does not start
            // with it.
            if (line.startsWith("END CHARMAP")) {
                gettingCharMap = false;
                charset.exportCharSet(pw);
                done = true;
            }


            // Mapping lines look like "<name> /xNN <UXXXX>"; the first word is skipped.
            if(!done && line.length() > 0 && gettingCharMap) {
                int code = 0;
                int unicode = 0;

                line = removeFirstWord(line);
                val = getFirstWord(line);

                if(val.startsWith("/x")){
                    val = val.substring(2);


                    // A two-byte code "/x41/x42" leaves "41/x42" here; its first and last two
                    // digits give 0x4142 = 16706.
                    if (val.length() == 2)
                        code = Integer.parseInt(val, 16);
                    else if (val.length() == 6)
                        code = Integer.parseInt(val.substring(0, 2) + val.substring(4, 6), 16);
                    else
                        System.out.print("Code length is not 2 or 6 " + val);
                }
                else
                    System.out.print("Not HEX value" + val + "(" + line + ")");

                line = removeFirstWord(line);
                val = getFirstWord(line);

                // Takes the four hex digits after "<U"; "<U00E9>" gives 0xE9 = 233.
                if(val.startsWith("<U")){
                    val = val.substring(2, 6);
                    if (val.length() == 4)
                        unicode = Integer.parseInt(val, 16);
                    else
                        System.out.print("UniCode length is not 4 " + val);
                }
                else
                    System.out.print("Not Unicode value");

                // Values that failed the checks above stay 0 and are still added.
                charset.addChar(code, unicode);
            }
        }
        reader.close();
    }

    /**
     * Loads a character map file in pseudo format from a resource file
     * @param url
     * @throws Exception
     */
    private void loadPseudoFile(URL url) throws Exception {

        BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));

        String line = "";
        String val = "";
        Charset charset=null;
        boolean done = false;
        boolean gettingCharMap = false;

        while ((line = reader.readLine()) != null) {
            done = false;

            line = line.trim();

            // Pseudo files have a "name: X" line, optional "pseudo: Y" alias lines, and hex pairs
            // between "table" and "etable".
            if (line.startsWith("name: ")) {
                charset = new Charset();
                line = removeFirstWord(line);
                val = getFirstWord(line);
                charSets.put(val, charset);
                charsetList.addElement(charset);
                charset.setName(val);
                done = true;
            }

            if (line.startsWith("pseudo: ")) {
                line = removeFirstWord(line);
                val = getFirstWord(line);
                // Like the alias line, this must follow a name line in the same file.
                charSets.put(val, charset);
                charset.addAlias(val);
                done = true;
            }

            if (line.startsWith("table")) {
                gettingCharMap = true;
                done = true;
            }

            if (line.startsWith("etable")) {
                gettingCharMap = false;
                done = true;
            }


            // The row "C1 0041" maps code 193 to unicode 65. A non-hex or missing second word
            // throws NumberFormatException and aborts loading.
            if(!done && line.length() > 0 && gettingCharMap) {
                int code = 0;
                int unicode = 0;

                val = getFirstWord(line);
                code = Integer.parseInt(val, 16);
                line = removeFirstWord(line);
                val = getFirstWord(line);
                unicode = Integer.parseInt(val, 16);
                charset.addChar(code, unicode);
            }
        }
        reader.close();
    }

    private static CharSetManager instance=null;

    /**
     * Maps each name and each alias to its Charset.
     */
    private Hashtable charSets = new Hashtable();
    private String[] names = new String[2000];
    private int[] codes = new int[2000];
    private int count = 0;
    /**
     * Holds each charset once per name line, in load order.
     */
    private Vector  charsetList = new Vector();


}
