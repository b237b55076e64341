/*
 * Singleton Headers holding no entries. It reports case-insensitive names, is always empty, and
 * returns null for every lookup.
 */
package app.http2;

import app.http.values.ReadOnlyValues;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

/**
 * Using this class from Kotlin is a compile error; the annotation directs callers to
 * Headers.Empty.
 */
@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "Empty headers is internal", replaceWith = @ReplaceWith(expression = "Headers.Empty", imports = {}))
public final class EmptyHeaders implements Headers {
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return SetsKt.emptySet();
    }

    @Override
    public void forEach(Function2<? super String, ? super List<String>, Unit> function2) {
        // Delegates to the shared default iteration, which has no entries here, so the callback is
        // never called with data.
        ReadOnlyValues.Defaults.forEach(this, function2);
    }

    @Override
    public boolean isCaseInsensitiveName() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    public String toString() {
        // Renders as "Headers " followed by the empty set.
        return "Headers " + entries();
    }

    @Override
    public String get(String str) {
        // Every name misses, including names differing only by case.
        return null;
    }
}
