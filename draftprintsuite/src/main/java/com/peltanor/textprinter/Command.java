package com.peltanor.textprinter;

/**
 * A printer command: its name and the text sent for it. In the text, "#" stands for the
 * command's parameter and "#CHAR#" for the character whose code is that parameter.
 */
public class Command {

    public Command(String name, String value) {
        this.name = name;
        this.value = value;
    }

    protected String name;
    protected String value;
}
