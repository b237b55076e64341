/*
 * Process-wide map of cache entries by key, iterated in insertion order.
 */
package app.counter;

import java.util.LinkedHashMap;

public final class EntryIndex {
    public static final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>();
}
