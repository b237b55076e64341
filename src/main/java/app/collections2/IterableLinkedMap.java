/*
 * Insertion-ordered map stored as a doubly linked list of fixed key/value nodes, with head, tail
 * and a size count. put appends new keys at the tail and never replaces a value. Iterators from
 * iterator() are registered in a weak map of removal listeners. remove notifies each listener
 * before unlinking the node, so an iterator can step past a removed entry while its links are
 * still intact. equals, hashCode and toString all walk entries through iterator().
 */
package app.collections2;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * First node, or null when empty; it is the same node as tail when there is one entry.
     */
    public Node<K, V> head;
    // Live iterators, told about each removal so they can step past the removed node
    public final WeakHashMap<NodeRemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    /**
     * Changes only when put adds a new key or remove finds the key.
     */
    public int size = 0;
    public Node<K, V> tail;

    /**
     * Walks head toward tail; getPrev, used to repair bounds after a removal, steps back toward
     * head.
     */
    public static final class AscendingIterator<K, V> extends BaseNodeIterator<K, V> {
        public AscendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public final Node<K, V> getNext(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> getPrev(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Iterator bounded by a start node (nextNode) and an end node (lastNode); it stops after
     * returning lastNode, and subclasses choose the direction through getNext and getPrev.
     */
    public static abstract class BaseNodeIterator<K, V> extends NodeRemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> lastNode;
        public Node<K, V> nextNode;

        public BaseNodeIterator(Node<K, V> node, Node<K, V> node2) {
            // The second constructor argument is the end bound and the first is the start, so
            // (head, tail) walks the whole list forward.
            this.lastNode = node2;
            this.nextNode = node;
        }

        public abstract Node<K, V> getNext(Node<K, V> node);

        public abstract Node<K, V> getPrev(Node<K, V> node);

        @Override
        public boolean hasNext() {
            return this.nextNode != null;
        }

        /**
         * Repairs the bounds when a node is removed. This relies on remove calling it before
         * unlinking, while the node's prev and next still point into the list.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            Node<K, V> node3 = this.lastNode;
            // The removed node is both the next and the last node to return, so nothing is left to
            // visit.
            if (node3 == node && node == this.nextNode) {
                this.nextNode = null;
                this.lastNode = null;
            }
            Node<K, V> node4 = this.lastNode;
            // A removed end bound moves one step back toward the start.
            if (node4 == node) {
                this.lastNode = getPrev(node4);
            }
            Node<K, V> node2 = this.nextNode;
            // Example: with A, B, C and A already returned, nextNode is B and lastNode is C, so
            // removing B sets nextNode to C. If the end bound is now null, iteration ends instead.
            if (node2 == node) {
                Node<K, V> node5 = this.lastNode;
                if (node2 == node5 || node5 == null) {
                    node2 = null;
                } else {
                    node2 = getNext(node2);
                }
                this.nextNode = node2;
            }
        }

        public Map.Entry<K, V> next() {
            Node<K, V> node = this.nextNode;
            Node<K, V> node2 = this.lastNode;
            // Returning the end bound, or having no bound, leaves nextNode null, which ends
            // iteration.
            this.nextNode = node != node2 && node2 != null ? getNext(node) : null;
            return node;
        }
    }

    /**
     * Mirror of AscendingIterator: it advances through node.prev and repairs bounds toward
     * node.next.
     */
    public static final class DescendingIterator<K, V> extends BaseNodeIterator<K, V> {
        public DescendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public final Node<K, V> getNext(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> getPrev(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Iterator with no end bound that starts lazily at head and follows node.next, so keys
     * appended during iteration are reached. It gets removal notices only while it is present in
     * listeners.
     */
    public final class ForwardIterator extends NodeRemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        /**
         * True until the first next call, and again whenever a removal leaves current with no
         * predecessor.
         */
        public boolean first = true;

        public ForwardIterator() {
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            Node<K, V> node2 = this.current;
            if (node == node2) {
                // Stepping back to the predecessor means the next call's node.next lands on the
                // removed node's successor. When there is no predecessor, first is reset and the
                // walk restarts from the new head.
                this.current = node2.prev;
                this.first = this.current == null;
            }
        }

        @Override
        public boolean hasNext() {
            boolean z = false;
            if (this.first) {
                if (IterableLinkedMap.this.head != null) {
                    return true;
                }
                return false;
            }
            Node<K, V> node = this.current;
            if (node != null && node.next != null) {
                z = true;
            }
            return z;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (this.first) {
                this.first = false;
                this.current = IterableLinkedMap.this.head;
            } else {
                Node<K, V> node = this.current;
                this.current = node != null ? node.next : null;
            }
            return this.current;
        }
    }

    /**
     * Keys and values must be non-null, since equals and hashCode call methods on both; only the
     * links ever change.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public final V value;

        public Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (this.key.equals(node.key) && this.value.equals(node.value)) {
                z = true;
            }
            return z;
        }

        public K getKey() {
            return this.key;
        }

        public V getValue() {
            return this.value;
        }

        public int hashCode() {
            // Uses the Map.Entry hash rule of key hash XOR value hash.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        /**
         * Entries are read-only; to change a value, remove the key and put it again.
         */
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    public static abstract class NodeRemovalListener<K, V> {
        public NodeRemovalListener() {
        }

        public abstract void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Linear scan from head comparing with key.equals, so lookups cost time proportional to size;
     * returns null when the key is absent.
     */
    public Node<K, V> findEntry(K k) {
        for (Node<K, V> node = this.head; node != null; node = node.next) {
            if (node.key.equals(k)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Appends a new key at the tail and returns null. For an existing key it leaves the entry
     * unchanged and returns its current value.
     */
    public V put(K k, V v) {
        Node<K, V> findEntry = findEntry(k);
        if (findEntry != null) {
            return findEntry.value;
        }
        Node<K, V> node = new Node<>(k, v);
        this.size++;
        Node<K, V> node2 = this.tail;
        if (node2 == null) {
            this.head = node;
            this.tail = node;
        } else {
            node2.next = node;
            node.prev = node2;
            this.tail = node;
        }
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent, in which case size and the
     * listeners are untouched.
     */
    public V remove(K k) {
        Node<K, V> findEntry = findEntry(k);
        if (findEntry == null) {
            return null;
        }
        this.size--;
        // Listeners run before the splice so they can still follow the removed node's prev and
        // next links.
        if (!this.listeners.isEmpty()) {
            for (NodeRemovalListener<K, V> onNodeRemoved : this.listeners.keySet()) {
                onNodeRemoved.onNodeRemoved(findEntry);
            }
        }
        // Predecessor or head takes the successor, and successor or tail takes the predecessor;
        // removing the only node leaves both null.
        Node<K, V> node = findEntry.prev;
        if (node != null) {
            node.next = findEntry.next;
        } else {
            this.head = findEntry.next;
        }
        Node<K, V> node2 = findEntry.next;
        if (node2 != null) {
            node2.prev = node;
        } else {
            this.tail = node;
        }
        // Clearing the links detaches the node, so anything still holding it cannot walk back into
        // the list.
        findEntry.next = null;
        findEntry.prev = null;
        return findEntry.value;
    }

    /**
     * Equal only to another IterableLinkedMap with the same size and equal entries in the same
     * order.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap iterableLinkedMap = (IterableLinkedMap) obj;
        if (this.size != iterableLinkedMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator it2 = iterableLinkedMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry<K, V> next = it.next();
            Object next2 = it2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        if (it.hasNext() || it2.hasNext()) {
            return false;
        }
        return true;
    }

    /**
     * A sum of entry hashes, independent of order: maps holding the same entries in different
     * orders share a hash but are not equal.
     */
    public int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += it.next().hashCode();
        }
        return i;
    }

    /**
     * Bounds are fixed at creation, so entries put after this call lie past the end bound and are
     * not visited.
     */
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        // Only the key matters; the weak map drops the iterator once it is no longer referenced
        // elsewhere.
        this.listeners.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    /**
     * Example: entries a→1 then b→2 give "[a=1, b=2]".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
