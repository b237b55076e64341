/*
 * Moves one key's buffered orientation samples into a caller's list and gives the key a fresh
 * empty buffer, all under the tracker's mutex.
 */
package sensor.history

import kotlinx.coroutines.sync.withLock

suspend fun drainHistory(keyArg: String, sourceList: ArrayList<OrientationSample>): Unit? {
    return OrientationTracker.mutex.withLock {
        try {
            if (OrientationTracker.history[keyArg] != null) {
                sourceList.addAll(OrientationTracker.history[keyArg]!!)
                OrientationTracker.history[keyArg] = ArrayList()
                Unit
            } else {
                // An unknown key yields null, while a swallowed exception leaves the empty catch
                // block's Unit.
                null
            }
        } catch (e: Exception) {
            // Ignore
        }
    }
}
