package concurrency

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value that a suspending [load] makes on the first [get] and that is then shared; concurrent
 * first callers wait for one load. [release] hands the loaded value to the release function (to close it), and
 * the next [get] loads a new one.
 */
class SuspendLazy<T>(
    private val release: (T) -> Unit,
    private val load: suspend () -> T,
) {
    private val lock = Mutex()

    @Volatile
    private var loaded: Loaded<T>? = null

    private class Loaded<T>(val value: T)

    internal suspend fun value(): T {
        loaded?.let { return it.value }
        return lock.withLock {
            loaded?.let { return@withLock it.value }
            val value = load()
            loaded = Loaded(value)
            value
        }
    }

    suspend fun release() {
        lock.withLock {
            loaded?.let { release.invoke(it.value) }
            loaded = null
        }
    }
}

suspend fun <T> SuspendLazy<T>.get(): T = value()
