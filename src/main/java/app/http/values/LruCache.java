/*
 * LinkedHashMap in access order: the third super argument is true, so each get moves its entry to
 * the most recently used end. Misses are filled by the loader. Once the size passes maxSize, the
 * least recently used entry is dropped and its value goes to onEvict.
 */
package app.http.values;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LruCache<K, V> extends LinkedHashMap {
    public final Function1<K, V> loader;
    public final int maxSize;
    public final Function1<V, Unit> onEvict;

    public LruCache(Function1 loader, Function1 onEvict, int maxSize) {
        super(10, 0.75f, true);
        this.loader = loader;
        this.onEvict = onEvict;
        this.maxSize = maxSize;
    }

    // A max size of 0 disables caching: every lookup runs the loader.
    @Override
    public final V get(Object obj) {
        int limit = this.maxSize;
        Function1<K, V> load = this.loader;
        if (limit == 0) {
            // Nothing is stored in this case.
            return load.invoke((K) obj);
        }
        // Holding the lock across lookup, load and put means concurrent misses on one key run the
        // loader only once. The lock also covers the access-order relinking that get performs.
        synchronized (this) {
            V cached = (V) super.get(obj);
            // A null value counts as a miss, so a loader that returns null runs again on every
            // lookup.
            if (cached != null) {
                return cached;
            }
            V loaded = load.invoke((K) obj);
            put((K) obj, loaded);
            return loaded;
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // put calls this after each insertion. With maxSize 2, the third distinct key makes the
        // size 3, which is more than 2, so the least recently accessed entry is removed and
        // onEvict receives its value.
        boolean evict = super.size() > this.maxSize;
        if (evict) {
            this.onEvict.invoke((V) entry.getValue());
        }
        return evict;
    }
}
