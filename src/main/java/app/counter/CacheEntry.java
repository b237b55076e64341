/*
 * Cache entry keyed by a string, with an optional priority and a timestamp.
 */
package app.counter;

public final class CacheEntry {
    public final String key;
    public Long priority;
    public long timestamp;

    public CacheEntry(String key) {
        this.key = key;
        // Long.MIN_VALUE marks a timestamp that was never set, and priority stays null until it is
        // assigned.
        this.timestamp = Long.MIN_VALUE;
    }
}
