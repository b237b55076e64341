package apiheaders

import app.cache.CacheRegistry

/**
 * The headers that every REST request of the app sends: the shared map in which the auth layer
 * keeps the session's headers, read as names to values.
 */
object ApiHeaders {
    val headers: Map<String, String>
        get() = CacheRegistry.entries as Map<String, String>
}
