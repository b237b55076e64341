/*
 * Adds an empty point list for each given key that is not yet stored, leaving existing points
 * untouched; duplicate names are added once.
 */
package app.touch

import kotlinx.coroutines.sync.withLock

internal suspend fun registerTouchKeys(map: ArrayList<String>) = TouchTracker.mutex.withLock {
    map.forEach {
        if (!TouchTracker.store.map.keys.contains(it)) {
            TouchTracker.store.map[it] = arrayListOf()
        }
    }
}
