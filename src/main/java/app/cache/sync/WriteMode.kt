package app.cache.sync

/**
 * How [JsonCache.persist] hands its JSON text to the storage: through [CacheStorage.write] or
 * [CacheStorage.append].
 */
enum class WriteMode {
	REPLACE,
	APPEND,
}
