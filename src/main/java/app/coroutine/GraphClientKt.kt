package app.coroutine

import kotlinx.coroutines.sync.Mutex

/**
 * Lazy-loads and caches a value using a coroutine mutex.
 */
public abstract class GraphClientKt<T> {
    private val mutex = Mutex(false)

    @Volatile
    private var cachedValue: T? = null

    /**
     * Loads the value if not already cached.
     */
    public suspend fun getOrLoad(): T {
        // The lock is held across loadValue, so concurrent callers wait for the first load instead
        // of loading twice.
        mutex.lock(null)

        try {
            // A null result is never kept, so a loader returning null runs again on every call.
            cachedValue?.let { return it }

            val result = loadValue()
            cachedValue = result
            return result

        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Loads a fresh value asynchronously.
     */
    protected abstract suspend fun loadValue(): T
}
