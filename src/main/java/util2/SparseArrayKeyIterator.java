/*
 * Iterates a SparseArray's keys by index, which yields them in ascending key order.
 */
package util2;

import android.util.SparseArray;

import kotlin.collections.IntIterator;

/**
 * An iterator over the keys in a {@link SparseArray}.
 *
 */
public final class SparseArrayKeyIterator extends IntIterator {

    public final SparseArray<Object> src;
    public int index = 0;

    public SparseArrayKeyIterator(SparseArray<Object> src) {
        super();
        this.src = src;
    }

    @Override
    public boolean hasNext() {
        // The size is read on every call, so removals during iteration shorten or end the walk.
        return index < src.size();
    }

    @Override
    public int nextInt() {
        return src.keyAt(index++);
    }
}
