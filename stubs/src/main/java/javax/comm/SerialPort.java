/*
 * Stand-in for javax.comm's serial port: the line settings are taken and not applied.
 */
package javax.comm;

import java.io.IOException;

public class SerialPort extends CommPort {

	public static final int DATABITS_8 = 8;
	public static final int STOPBITS_1 = 1;
	public static final int PARITY_NONE = 0;

	SerialPort(String name) throws IOException {
		super(name);
	}

	public void enableReceiveTimeout(int timeout) {
	}

	public void setSerialPortParams(int baud, int dataBits, int stopBits, int parity) {
	}
}
