/*
 * Receives an item when it is queued, rejected or processed.
 */
package app.rules2;

public interface ItemStateListener<T extends QueueItem> {
    void onQueued(T item);
    void onRejected(T item);
    void onProcessed(T item);
}
