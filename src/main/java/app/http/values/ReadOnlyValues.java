/*
 * Read-only view of a name-to-values multimap that reports whether its names are case-insensitive.
 * Defaults supplies a shared forEach implementation built on entries().
 */
package app.http.values;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ReadOnlyValues {

    public final class Defaults {
        /**
         * Calls action once per entry, in the iteration order of entries(), passing the name and
         * its whole value list.
         */
        public static void forEach(ReadOnlyValues readOnlyValues, Function2<? super String, ? super List<String>, Unit> action) {
            for (Map.Entry<String, List<String>> entry : readOnlyValues.entries()) {
                action.invoke(entry.getKey(), entry.getValue());
            }
        }
    }

    Set<Map.Entry<String, List<String>>> entries();

    void forEach(Function2<? super String, ? super List<String>, Unit> action);

    String get(String str);

    boolean isCaseInsensitiveName();

    boolean isEmpty();
}
