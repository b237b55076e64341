package app.cache.sync

/**
 * The config that a [JsonCache] is built with; it also serves as the cache's listener.
 */
interface CacheConfig : JsonCache.CacheListener
