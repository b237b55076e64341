package app.cache.sync

/**
 * The text channel that a [JsonCache] reads payloads from and writes them to.
 */
interface CacheStorage {
	/** Waits for and returns the next payload. */
	suspend fun read(): String

	/** Sends [text] as a replacing write ([WriteMode.REPLACE]). */
	fun write(text: String)

	/** Sends [text] as an appending write ([WriteMode.APPEND]). */
	fun append(text: String)
}
