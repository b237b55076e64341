package bottomnav

import java.util.EmptyStackException

/**
 * Keyed map of stacks. The stack considered on top is the one of the key placed last in the map;
 * empty stacks are dropped when the top is looked up.
 */
class KeyedStackMap<K : Any, V : Any> {
    /**
     * Insertion-ordered, so the last entry is the top stack.
     */
    internal val stacksByKey = linkedMapOf<K, LifoDeque<V>>()

    /**
     * Drops trailing empty stacks until a non-empty one is found; throws EmptyStackException when
     * none remain. This mutates the map even on read paths such as peek.
     */
    internal fun firstNonEmptyEntry(): Pair<K, LifoDeque<V>> {
        var mostRecentEntry = try {
            stacksByKey.entries.last()
        } catch (e: NoSuchElementException) {
            throw EmptyStackException()
        }
        var key = mostRecentEntry.key
        var stack = mostRecentEntry.value
        while (stack.stack.isEmpty()) {
            stacksByKey.remove(key)
            if (stacksByKey.isEmpty()) {
                throw EmptyStackException()
            }
            mostRecentEntry = stacksByKey.entries.last()
            key = mostRecentEntry.key
            stack = mostRecentEntry.value
        }
        return Pair(key, stack)
    }

    fun isTopSingle(): Boolean {
        return try {
            val (_, stack) = firstNonEmptyEntry()
            stack.stack.size == 1
        } catch (e: EmptyStackException) {
            // An empty map counts as single.
            true
        }
    }

    /**
     * Removes the last item of the top stack.
     */
    fun pop(): V? {
        return try {
            val entry = firstNonEmptyEntry()
            val stack = entry.second
            // Example: stacks a=[1,2], b=[] gives 2, and b is removed.
            stack.stack.removeLast()
        } catch (e: EmptyStackException) {
            null
        }
    }

    fun peek(): V? {
        return try {
            val entry = firstNonEmptyEntry()
            val stack = entry.second
            stack.stack.peekLast()
        } catch (e: EmptyStackException) {
            null
        }
    }

    fun copyItemsForKey(key: K): List<V>? {
        val list = stacksByKey[key]
        // Copies in LifoDeque iteration order, newest item first.
        return list?.stack?.let { lifoDeque ->
            val arrayList = ArrayList<V>(lifoDeque.size)
            arrayList.addAll(lifoDeque)
            arrayList
        }
    }

    /**
     * Moves the item to the end of the entrySet, meaning the next time you call pop(), the returned
     * item will be the last of the stack from the given key.
     * If [key] isn't a member of this map, this method has no effect
     */
    fun moveToEnd(key: K) {
        val stack = stacksByKey[key] ?: return

        val topKey = try {
            firstNonEmptyEntry().first
        } catch (e: EmptyStackException) {
            null
        }
        // A key already on top is not reinserted; it is also reinserted when empty stacks above it
        // were just dropped.
        val didTopChange = topKey != key
        if (didTopChange) {
            stacksByKey.remove(key)
            stacksByKey[key] = stack
        }
    }

    internal operator fun get(key: K): LifoDeque<V>? = stacksByKey[key]

    /**
     * The key's stack; a new one from [defaultValue] is placed last when the key has none.
     */
    internal fun getOrPut(key: K, defaultValue: () -> LifoDeque<V>): LifoDeque<V> =
        stacksByKey.getOrPut(key, defaultValue)

    internal fun remove(key: K): LifoDeque<V>? = stacksByKey.remove(key)

    /**
     * A copy of every key's items, in the order that [copyItemsForKey] gives them.
     */
    fun copyItems(): Map<K, List<V>> = stacksByKey.mapValues { (_, lifoDeque) -> ArrayList(lifoDeque.stack) }
}
