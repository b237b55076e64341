/*
 * Adds an empty sample buffer for each listed key not yet tracked and leaves existing buffers
 * untouched, under the shared mutex.
 */
package sensor.history

import kotlinx.coroutines.sync.withLock

suspend fun ensureKeys(keyNames: ArrayList<String>) {
    OrientationTracker.mutex.withLock {
        for (keyName in keyNames) {
            if (!OrientationTracker.history.keys.contains(keyName)) {
                OrientationTracker.history[keyName] = ArrayList()
            }
        }
    }
}
