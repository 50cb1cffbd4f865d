/*
 * Stand-in for javax.comm's parallel port: the printer is always selected and never in error.
 */
package javax.comm;

import java.io.IOException;

public class ParallelPort extends CommPort {

	private ParallelPortEventListener listener;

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
		listener = l;
	}

	public void removeEventListener() {
		listener = null;
	}

	public void notifyOnBuffer(boolean on) {
	}

	public void notifyOnError(boolean on) {
	}
}
