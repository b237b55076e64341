/*
 * Under the tracker mutex, moves all points stored for a key into the given list and resets that
 * key to an empty list; an unknown key leaves both untouched.
 */
package app.touch

import kotlinx.coroutines.sync.withLock

internal suspend fun drainTouches(key: String, list: ArrayList<TouchPoint>) = TouchTracker.mutex.withLock {
    TouchTracker.store.map[key]?.let {
        list.addAll(it)
        TouchTracker.store.map[key] = arrayListOf()
    }
}
