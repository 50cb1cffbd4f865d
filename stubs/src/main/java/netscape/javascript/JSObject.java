/*
 * Stand-in for the browser's window object (netscape.javascript.JSObject): calling a page
 * function prints its name.
 */
package netscape.javascript;

import java.applet.Applet;

public class JSObject {

	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	public Object call(String function, Object[] args) {
		System.out.println("[window] " + function + "() called");
		return null;
	}
}
