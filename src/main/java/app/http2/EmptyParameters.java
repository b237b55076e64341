/*
 * Singleton Parameters with no entries. It reports case-insensitive names and always reports being
 * empty.
 */
package app.http2;

import app.http.values.ReadOnlyValues;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

public final class EmptyParameters implements Parameters {
    public static final EmptyParameters INSTANCE = new EmptyParameters();

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return SetsKt.emptySet();
    }

    @Override
    public void forEach(Function2<? super String, ? super List<String>, Unit> function2) {
        ReadOnlyValues.Defaults.forEach(this, function2);
    }

    @Override
    public boolean isCaseInsensitiveName() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any Parameters that reports isEmpty, so a ParsedParameters built from an empty
        // map compares equal to this object.
        return (obj instanceof Parameters) && ((Parameters) obj).isEmpty();
    }


    public boolean isEmpty() {
        return true;
    }

    public String toString() {
        // Renders as "Parameters " followed by the empty set.
        return "Parameters " + entries();
    }

}
