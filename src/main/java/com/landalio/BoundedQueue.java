/*
 * Keeps a first-in-first-out queue in a LinkedList that drops its oldest elements whenever an
 * insertion pushes the size past a fixed capacity. The three insertion methods append first and
 * then trim from the head, so the newest elements survive. Every other method passes straight
 * through to the list.
 */
package com.landalio;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BoundedQueue<T> implements Queue<T>, Iterable<T> {

    /**
     * Maximum element count kept after each insertion; it is not validated, so with 0 every
     * inserted element is removed again at once.
     */
    private final int capacity;
    private final LinkedList<T> items;

    public BoundedQueue(int capacity) {
        this.items = new LinkedList<>();
        this.capacity = capacity;
    }

    // Drops the oldest elements until the queue fits its capacity.
    private boolean trimToCapacity() {
        // The flag is read before trimming, so with capacity 2 and three items it is true and one
        // head element is removed.
        boolean trimmed = items.size() > capacity;
        while (items.size() > capacity) {
            items.remove();
        }
        return trimmed;
    }

    /**
     * Returns true when the element was appended or something was removed, so with capacity 0 it
     * still returns true although the queue ends empty.
     */
    @Override
    public boolean add(T t) {
        boolean added = items.add(t);
        boolean needsTrim = trimToCapacity();
        return added || needsTrim;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean added = items.addAll(collection);
        boolean needsTrim = trimToCapacity();
        return added || needsTrim;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public T element() {
        return items.element();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public boolean offer(T t) {
        boolean offered = items.offer(t);
        boolean needsTrim = trimToCapacity();
        return offered || needsTrim;
    }

    @Override
    public T peek() {
        return items.peek();
    }

    @Override
    public T poll() {
        // Returns null on an empty queue, while remove() throws NoSuchElementException instead.
        return items.poll();
    }

    @Override
    public T remove() {
        return items.remove();
    }

    @Override
    public boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return items.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return items.retainAll(collection);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] t1s) {
        return items.toArray(t1s);
    }
}
