/*
 * Holds up to ten address locations in memory, keyed by address, and keeps a cache file in step so
 * they survive restarts.
 */
package glass.platform.location.device.repository

import android.content.Context
import androidx.collection.LruCache
import glass.platform.location.ktx.CacheFile

internal class AddressRepositoryImpl(context: Context) : AddressRepository {
    private val cache = CacheFile(context, AddressLocation::class.java, ".address_cache")
    /**
     * Filled from the file on first access, and a later entry with the same address replaces the
     * earlier one.
     */
    private val savedAddresses: LruCache<String, AddressLocation> by lazy {
        val addresses = LruCache<String, AddressLocation>(CAPACITY)
        cache.read().forEach { addresses.put(it.address, it) }
        addresses
    }

    override fun saveAddress(addressLocation: AddressLocation) {
        savedAddresses.put(addressLocation.address, addressLocation)
        // Rewrites the whole file from the current snapshot, so entries evicted by the LRU limit
        // also leave the file.
        cache.write(savedAddresses.snapshot().values.toList())
    }

    override fun findAddress(address: String): AddressLocation? =
        savedAddresses[address]

    companion object {
        private const val CAPACITY = 10
    }
}
