package app.util;

/**
 * Builds indexed keys such as "csd-0", "csd-1" from a prefix and an index.
 */
public final class BufferKeys {
    /**
     * The prefix followed by the index, in a builder of the given initial capacity.
     */
    public static String indexedKey(int capacity, int index, String prefix) {
        return new StringBuilder(capacity).append(prefix).append(index).toString();
    }
}
