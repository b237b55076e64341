/*
 * Erases every default-store preference key, so later id and zip reads fall back to the location
 * services API.
 */
package glass.platform.location.services

import graph.await
import logging.Logger3

internal suspend fun DefaultStoreApiImpl.clear() {
    Logger3.info("DefaultStoreApiImpl", "clear(): Erasing all cached store data")
    prefs.await().edit().clear().apply()
}
