/*
 * Stand-in for javax.comm's port: writes to the file whose path is the port's name.
 */
package javax.comm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class CommPort {

	private final OutputStream out;

	protected CommPort(String name) throws IOException {
		out = new FileOutputStream(name);
	}

	public OutputStream getOutputStream() {
		return out;
	}

	// Like the real port's, close throws nothing
	public void close() {
		try {
			out.close();
		} catch (IOException e) {
		}
	}
}
