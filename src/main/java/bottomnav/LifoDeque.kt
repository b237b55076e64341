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
}
