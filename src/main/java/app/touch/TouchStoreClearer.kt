/*
 * Under the tracker mutex, empties every key's point list while keeping all keys registered.
 */
package app.touch

import kotlinx.coroutines.sync.withLock

internal suspend fun clearTouchStore() = TouchTracker.mutex.withLock {
    TouchTracker.store.map.keys.forEach {
        TouchTracker.store.map[it] = arrayListOf()
    }
}
