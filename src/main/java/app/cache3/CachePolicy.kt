/*
 * Holds caching settings: a timeout in seconds that defaults to 1800, a request strategy and a
 * file path.
 */
package app.cache3

import java.util.concurrent.TimeUnit

data class CachePolicy(
    val cacheTimeout: Long = TimeUnit.MINUTES.toSeconds(30),
    val cacheRequestType: CacheRequestType = CacheRequestType.CacheFirst,
    val cacheFilePath : String = "",
)
