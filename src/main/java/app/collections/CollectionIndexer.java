/*
 * Returns the position of an element in a collection, or null when the element is absent.
 */
package app.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionIndexer {
    public static final <T> Integer indexOfOrNull(Collection<? extends T> collection, T t) {
        int indexOf = CollectionsKt.indexOf((Iterable) collection, t);
        // -1 is the not-found result of indexOf; for example, looking up "c" in [a, b] gives null.
        if (indexOf == -1) {
            return null;
        }
        return Integer.valueOf(indexOf);
    }
}
