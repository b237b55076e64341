/*
 * Picks a single item from a set of items that qualify.
 */
package app.rules2;

import java.util.Set;

public interface ItemSelector<T extends QueueItem> {
    T select(Set<? extends T> suitableItems);
}
