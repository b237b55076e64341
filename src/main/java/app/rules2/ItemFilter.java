/*
 * Decides whether a new item is accepted, given the currently active items.
 */
package app.rules2;

import java.util.List;

import logging.LogTagged;

public interface ItemFilter<T extends QueueItem> extends LogTagged {
    boolean accepts(List<? extends T> activeItems, T newItem);

}
