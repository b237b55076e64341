/*
 * Holds two item queues, pending and completed, plus a RecyclerViewPoolMap named stats. Each
 * instance creates its own.
 */
package app.state;

import app.queue.ItemQueue;
import app.recycler2.RecyclerViewPoolMap;

public final class StateHolder {
    public final ItemQueue pending = new ItemQueue();
    public final ItemQueue completed = new ItemQueue();
    public final RecyclerViewPoolMap stats = new RecyclerViewPoolMap();
}
