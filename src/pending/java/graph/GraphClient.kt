package graph

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value computed once, on the first [await], by a suspending initializer: callers that await
 * meanwhile wait for that one computation, later callers get the kept value. An initializer that
 * throws is run again on the next await.
 */
class GraphClient<T>(private val initializer: suspend () -> T) {
    private val mutex = Mutex()

    @Volatile
    private var initialized = false
    private var value: T? = null

    suspend fun await(): T {
        if (!initialized) {
            mutex.withLock {
                if (!initialized) {
                    value = initializer()
                    initialized = true
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
