package arrays

import android.util.SparseArray

/** Iterates the keys of a [SparseArray] in index order. */
class SparseArrayKeyIterator(private val array: SparseArray<*>) : Iterator<Int> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size()

    override fun next(): Int {
        if (!hasNext()) throw NoSuchElementException()
        return array.keyAt(index++)
    }
}
