package bottomnav

import java.util.ArrayDeque

/**
 * Wraps an ArrayDeque and iterates it from its last item to its first.
 */
internal class LifoDeque<T> : Iterable<T> {
    /**
     * Items are pushed at the tail, so iteration yields newest first.
     */
    val stack: ArrayDeque<T> = ArrayDeque()

    override fun iterator(): Iterator<T> {
        return stack.descendingIterator()
    }

    val size: Int
        get() = stack.size

    fun isEmpty(): Boolean = stack.isEmpty()

    /**
     * Adds the item at the tail, where pop and peek take it from.
     */
    fun push(item: T) {
        stack.addLast(item)
    }
}
