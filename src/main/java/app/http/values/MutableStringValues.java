/*
 * Mutable name-to-values multimap: append value lists per name, clear everything, and read
 * entries, names and per-name lists.
 */
package app.http.values;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MutableStringValues {
    void appendAll(String str, Iterable<String> iterable);

    void clear();

    Set<Map.Entry<String, List<String>>> entries();

    List<String> getAll(String str);

    boolean isEmpty();

    Set<String> names();
}
