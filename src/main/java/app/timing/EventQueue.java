/*
 * Pairs an untyped event list with the lock that callers synchronize on.
 */
package app.timing;

import java.util.ArrayList;

public final class EventQueue {
	public final ArrayList entries = new ArrayList();
	public final Object lock = new Object();
}
