package app.http.values;

import io.ktor.util.CaseInsensitiveMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Read-only names with their value lists, looked up without regard to the case of names. The
 * values are copied on construction, so later changes to the given map do not show here.
 */
public class ParametersBase implements ReadOnlyValues {
    public final boolean caseInsensitiveName;
    public final Map<String, List<String>> values;

    public ParametersBase(Map<String, ? extends List<String>> values) {
        this.caseInsensitiveName = true;
        Map<String, List<String>> copy = new CaseInsensitiveMap<>();
        copy.putAll(values);
        this.values = copy;
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return Collections.unmodifiableSet(this.values.entrySet());
    }

    @Override
    public void forEach(Function2<? super String, ? super List<String>, Unit> action) {
        ReadOnlyValues.Defaults.forEach(this, action);
    }

    /**
     * The first value stored under the name; null both for an unknown name and for an empty list.
     */
    @Override
    public String get(String name) {
        List<String> list = this.values.get(name);
        return list != null ? CollectionsKt.firstOrNull(list) : null;
    }

    @Override
    public boolean isCaseInsensitiveName() {
        return this.caseInsensitiveName;
    }

    @Override
    public boolean isEmpty() {
        return this.values.isEmpty();
    }
}
