/*
 * Holds one process-wide, mutable set of key strings that keeps insertion order and ignores
 * duplicates.
 */
package app.prefs2;

import java.util.LinkedHashSet;

public final class KeyRegistry {

  public static final LinkedHashSet<String> keys = new LinkedHashSet<>();
}
