package app.queue;

import java.util.ArrayDeque;

/** A first-in, first-out queue of items, such as the pending and the completed ones of a StateHolder. */
public final class ItemQueue<T> extends ArrayDeque<T> {
}
