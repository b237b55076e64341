/*
 * Copies every name and its values from a source into a FormWriter. Values are appended to any
 * existing lists instead of replacing them, and each one passes through the writer's onValueAdded
 * hook.
 */
package app.http.values;

import java.util.List;
import java.util.Map;

public final class StringValuesCopyKt {
    public static final void copyAll(FormWriter formWriter, MutableStringValues mutableStringValues) {
        for (Map.Entry<String, List<String>> entry : mutableStringValues.entries()) {
            formWriter.appendAll(entry.getKey(), (Iterable) entry.getValue());
        }
    }
}
