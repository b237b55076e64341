/*
 * Keeps one CacheEntry per OrderStatus key, all behind a single lock. Entries are created on first
 * request and removed either one at a time or all at once by workSpecId.
 */
package cache

import androidx.work.impl.StartStopToken as CacheEntry
import androidx.work.impl.model.WorkGenerationalId as OrderStatus

class EntryCache {
    val lock = Any()
    val cache = mutableMapOf<OrderStatus, CacheEntry>()

    fun remove(key: OrderStatus): CacheEntry? = synchronized(lock) {
        cache.remove(key)
    }

    /** Removes and returns every entry whose key has the given id. */
    fun removeMatching(id: String): List<CacheEntry> = synchronized(lock) {
        // Matches are gathered first and removed after the loop, because removing from cache while
        // iterating it would break the iteration.
        val matches = mutableMapOf<OrderStatus, CacheEntry>()
        for ((key, value) in cache) {
            if (key.workSpecId == id) matches[key] = value
        }
        matches.keys.forEach { cache.remove(it) }
        matches.values.toList()
    }

    fun getOrCreate(key: OrderStatus): CacheEntry = synchronized(lock) {
        cache.getOrPut(key) { CacheEntry(key) }
    }
}
