/*
 * Holds one static LinkedHashMap, created empty when the class initializes, which keeps entries in
 * insertion order.
 */
package app.cache;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class CacheRegistry {
    @NotNull
    public static final LinkedHashMap entries;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        entries = linkedHashMap;
    }
}
