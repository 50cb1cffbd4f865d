/*
 * Stand-in for javax.comm's parallel port event.
 */
package javax.comm;

public class ParallelPortEvent {

	private final int eventType;

	public ParallelPortEvent(int eventType) {
		this.eventType = eventType;
	}

	public int getEventType() {
		return eventType;
	}
}
