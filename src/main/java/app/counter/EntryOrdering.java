/*
 * Comparator that sorts CacheEntry objects so the higher priority comes first.
 */
package app.counter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders entries by descending priority.
public final class EntryOrdering<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The arguments are swapped to reverse the order. compareValues ranks null below any
        // value, so entries without a priority sort last. A non-CacheEntry argument throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((CacheEntry) second).priority, ((CacheEntry) first).priority);
    }
}
