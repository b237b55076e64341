package app.http2;

import app.http.values.ReadOnlyValues;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Read-only query or form parameters: names, each with its list of values.
 */
public interface Parameters extends ReadOnlyValues {
    /**
     * The first value of the first entry whose name matches, ignoring case when the names are
     * case-insensitive; null when no entry matches or its list is empty.
     */
    @Override
    default String get(String name) {
        for (Map.Entry<String, List<String>> entry : entries()) {
            String key = entry.getKey();
            if (isCaseInsensitiveName() ? key.equalsIgnoreCase(name) : key.equals(name)) {
                return CollectionsKt.firstOrNull(entry.getValue());
            }
        }
        return null;
    }
}
