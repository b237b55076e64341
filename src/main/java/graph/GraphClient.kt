package graph

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value that is computed by a suspending [initializer] on the first [await] and then shared.
 * Concurrent first callers wait for one run; a run that throws is tried again by the next caller.
 */
class GraphClient<T>(private val initializer: suspend () -> T) {
    private val lock = Mutex()

    @Volatile
    private var loaded: Loaded<T>? = null

    private class Loaded<T>(val value: T)

    internal suspend fun load(): T {
        loaded?.let { return it.value }
        return lock.withLock {
            loaded?.let { return@withLock it.value }
            val value = initializer()
            loaded = Loaded(value)
            value
        }
    }
}

suspend fun <T> GraphClient<T>.await(): T = load()

suspend fun <T> execute(client: GraphClient<T>): T = client.load()
