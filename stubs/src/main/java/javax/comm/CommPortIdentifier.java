/*
 * Stand-in for the Java Communications API (javax.comm), which no package registry serves.
 * The port device itself is not rebuilt: an opened port writes to the file whose path is the
 * port's name. A name whose last part starts with "lp" or "LPT" is a parallel port, any other
 * a serial one.
 */
package javax.comm;

import java.io.File;

public class CommPortIdentifier {

	public static final int PORT_SERIAL = 1;
	public static final int PORT_PARALLEL = 2;

	private final String name;

	private CommPortIdentifier(String name) {
		this.name = name;
	}

	public static CommPortIdentifier getPortIdentifier(String name) {
		return new CommPortIdentifier(name);
	}

	public String getName() {
		return name;
	}

	public int getPortType() {
		String last = new File(name).getName();
		return last.startsWith("lp") || last.startsWith("LPT") ? PORT_PARALLEL : PORT_SERIAL;
	}

	public CommPort open(String appName, int timeout) throws java.io.IOException {
		return getPortType() == PORT_PARALLEL ? new ParallelPort(name) : new SerialPort(name);
	}
}
