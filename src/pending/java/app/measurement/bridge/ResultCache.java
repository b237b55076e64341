/*
 * Fills an androidx LruCache that holds at most 20 entries keyed by string, using the
 * EventSource's config data. a(obj) treats obj as a non-empty String key and ensures the source is
 * loaded. It returns null when the key has no config or that config's t() is zero. Otherwise it
 * refreshes the source entry through putConfig or removeConfig and returns the value held under
 * the key in a copy of the source's lruCache contents.
 */
package app.measurement.bridge;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.l1_2;

import common.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultCache extends LruCache {

    public final EventSource source;

    public ResultCache(EventSource source) {
        super(20);
        this.source = source;
    }

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        Preconditions.checkNotEmpty(str);

        EventSource source = this.source;
        source.ensureLoaded();
        Preconditions.checkNotEmpty(str);
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        l1_2 config = (l1_2) source.configMap.get(str);
        if (config == null || config.t() == 0) {
            return null;
        }
        Map configs = source.configMap;
        // The lookup above already found a non-null config, so the putConfig branch runs unless
        // configMap changes between the two reads.
        if (!configs.containsKey(str) || configs.get(str) == null) {
            source.removeConfig(str);
        } else {
            source.putConfig(str, (l1_2) configs.get(str));
        }

        LruCache cache = source.lruCache;
        LinkedHashMap snapshot;
        // The copy of cache.a is made while holding the cache's monitor, and the lookup afterwards
        // reads only the copy, outside the lock.
        synchronized (cache) {
            snapshot = new LinkedHashMap<>(cache.a);
        }
        return (Z_2) snapshot.get(str);
    }
}
