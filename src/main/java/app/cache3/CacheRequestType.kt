package app.cache3

/**
 * Where a cached request is answered from first.
 */
enum class CacheRequestType {
    /** The cached response while it is fresh, else the network. */
    CacheFirst,

    /** Always the network; the response still refreshes the cache. */
    NetworkFirst
}
