/*
 * Stand-in for javax.comm's parallel port: the printer is always selected and never in error,
 * and no events are sent.
 */
package javax.comm;

import java.io.IOException;

public class ParallelPort extends CommPort {

	ParallelPort(String name) throws IOException {
		super(name);
	}

	public boolean isPrinterSelected() {
		return true;
	}

	public boolean isPrinterError() {
		return false;
	}

	public boolean isPrinterTimedOut() {
		return false;
	}

	public void setMode(int mode) {
	}

	public void addEventListener(ParallelPortEventListener l) {
	}

	public void removeEventListener() {
	}

	public void notifyOnBuffer(boolean on) {
	}

	public void notifyOnError(boolean on) {
	}
}
