/*
 * Holds one AtomicInteger starting at zero, updated without locks.
 */
package app.platform.registry;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCounter {
    public final AtomicInteger counter = new AtomicInteger(0);
}
