/*
 * Stand-in for javax.comm's parallel port listener.
 */
package javax.comm;

public interface ParallelPortEventListener {

	void parallelEvent(ParallelPortEvent ev);
}
