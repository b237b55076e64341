/*
 * Keeps a HashMap from key to list node beside the linked list, so findEntry is a hash lookup
 * instead of a walk from head. put and remove keep the index and the list in step.
 */
package app.collections2;

import java.util.HashMap;

public final class IndexedSafeMap<K, V> extends IterableLinkedMap<K, V> {
    public final HashMap<K, Node<K, V>> index = new HashMap<>();

    @Override
    public Node<K, V> findEntry(K k) {
        return this.index.get(k);
    }

    @Override
    public V put(K k, V v) {
        Node<K, V> findEntry = findEntry(k);
        if (findEntry != null) {
            // An existing key keeps its old value; the new value is dropped and the old one
            // returned.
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
        // The index must be updated with the list, or findEntry would miss this key and a later
        // put would append a duplicate.
        index.put(k, node);
        return null;
    }

    @Override
    public V remove(K k) {
        V remove = super.remove(k);
        index.remove(k);
        return remove;
    }
}
