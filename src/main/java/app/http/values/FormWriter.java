/*
 * Multimap from names to lists of values. Its names are case-insensitive because the backing map
 * is a CaseInsensitiveMap. Both append paths go through getOrCreateList, which calls onNameAdded
 * the first time a name appears. Each value passes through onValueAdded before it is stored. Both
 * hooks do nothing here and can be overridden by subclasses.
 */
package app.http.values;

import io.ktor.util.CaseInsensitiveMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class FormWriter implements MutableStringValues {
    public final boolean caseInsensitiveName;
    public final Map<String, List<String>> values;

    /**
     * The int argument is not used, and names are always case-insensitive.
     */
    public FormWriter(int i) {
        this.caseInsensitiveName = true;
        this.values = new CaseInsensitiveMap<>();
    }

    public final void append(String name, String value) {
        onValueAdded(value);
        getOrCreateList(name).add(value);
    }

    @Override
    public final void appendAll(String str, Iterable<String> iterable) {
        // The list is created even when the iterable is empty, so the name then appears in names()
        // with an empty list.
        List<String> orCreateList = getOrCreateList(str);
        Iterator<String> it = iterable.iterator();
        while (it.hasNext()) {
            String next = it.next();
            onValueAdded(next);
            orCreateList.add(next);
        }
    }

    @Override
    public final void clear() {
        this.values.clear();
    }

    @Override
    public final Set<Map.Entry<String, List<String>>> entries() {
        return Collections.unmodifiableSet(this.values.entrySet());
    }

    @Override
    public final List<String> getAll(String str) {
        // Returns the stored list itself, or null when the name is absent.
        return (List) this.values.get(str);
    }

    @Override
    public final boolean isEmpty() {
        return this.values.isEmpty();
    }

    @Override
    public final Set<String> names() {
        // Live key view of the backing map.
        return this.values.keySet();
    }

    public void onNameAdded(String str) {
    }

    public void onValueAdded(String str) {
    }

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    public final String getFirstOrNull(String str) {
        List<String> all = getAll(str);
        if (all != null) {
            return CollectionsKt.firstOrNull(all);
        }
        return null;
    }

    public final List<String> getOrCreateList(String str) {
        // onNameAdded runs before the list is inserted, so an override cannot find the new name in
        // values yet.
        List<String> list = this.values.get(str);
        if (list == null) {
            list = new ArrayList<>();
            onNameAdded(str);
            this.values.put(str, list);
        }
        return list;
    }
}
