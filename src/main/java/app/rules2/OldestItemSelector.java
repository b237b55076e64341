/*
 * Picks the earliest-enqueued item, or null for an empty set. When timestamps tie, minByOrNull
 * keeps the first item iterated.
 */
package app.rules2;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class OldestItemSelector<T extends QueueItem> implements ItemSelector<T> {
    @Override
    public T select(Set<? extends T> suitableItems) {
        // Find item with minimum enqueuedTimestamp
        return suitableItems.isEmpty() ? null: CollectionsKt.minByOrNull(suitableItems, item ->item.getEnqueuedTimestamp());
    }
}
