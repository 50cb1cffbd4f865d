/*
 * Stand-in for the browser that hosts the applet: creates the applet class named first on the
 * command line, answers its parameters from the name=value arguments that follow, and calls
 * init() then start().
 */
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class StandInBrowser implements AppletStub {

	private final Map<String, String> parameters = new HashMap<String, String>();

	public static void main(String[] args) throws Exception {
		StandInBrowser browser = new StandInBrowser();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			browser.parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		Applet applet = (Applet) Class.forName(args[0]).newInstance();
		applet.setStub(browser);
		applet.init();
		applet.start();
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return null;
	}

	public URL getCodeBase() {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
