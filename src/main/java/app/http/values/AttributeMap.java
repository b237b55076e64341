/*
 * Stores attributes in one shared ConcurrentHashMap keyed by AttributeKey, and every read and
 * write goes straight to that map. computeIfAbsent first tries a plain get and then falls back to
 * putIfAbsent, so all concurrent callers end up with the same stored value even if the factory
 * runs more than once. require turns an absent key into an IllegalStateException.
 * ConcurrentHashMap rejects null keys and values, so putting null throws NullPointerException.
 */
package app.http.values;

import io.ktor.util.AttributeKey;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AttributeMap implements AttributeStore {
    public final ConcurrentHashMap<AttributeKey<?>, Object> map = new ConcurrentHashMap<>();

    @Override
    public final List allKeys() {
        // Copies the keys present at call time into a new list, so later puts and removals do not
        // show up in the returned list.
        return CollectionsKt.toList(getMap().keySet());
    }

    @Override
    public final boolean contains(AttributeKey key) {
        return getMap().containsKey(key);
    }

    @Override
    public final Object computeIfAbsent(AttributeKey attributeKey, Function0 function0) {
        ConcurrentHashMap concurrentHashMap = this.map;
        // On the fast path an existing value is returned and the factory is not invoked.
        Object obj = concurrentHashMap.get(attributeKey);
        if (obj != null) {
            return obj;
        }
        // Two threads can both miss and both run the factory. putIfAbsent keeps whichever value
        // was stored first and returns it to the slower caller, which then discards its own
        // result.
        Object invoke = function0.invoke();
        Object putIfAbsent = concurrentHashMap.putIfAbsent(attributeKey, invoke);
        return putIfAbsent == null ? invoke : putIfAbsent;
    }

    public final Map getMap() {
        return this.map;
    }

    @Override
    public final Object getOrNull(AttributeKey attributeKey) {
        return getMap().get(attributeKey);
    }

    @Override
    public final void put(AttributeKey attributeKey, Object obj) {
        getMap().put(attributeKey, obj);
    }

    @Override
    public final Object require(AttributeKey attributeKey) {
        // The map cannot hold null, so a null here always means the key is absent.
        Object orNull = getOrNull(attributeKey);
        if (orNull != null) {
            return orNull;
        }
        throw new IllegalStateException("No instance for key " + attributeKey);
    }
}
