package app.http2;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parameters being built: each name maps to an ordered list of values that can be appended to.
 */
public interface MutableParameters {
    void appendAll(String name, Iterable<String> values);

    void clear();

    Set<Map.Entry<String, List<String>>> entries();

    /** The values stored under the name, or null for an unknown name. */
    List<String> getValues(String name);

    boolean isEmpty();

    Set<String> names();
}
