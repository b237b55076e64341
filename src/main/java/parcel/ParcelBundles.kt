package parcel

import android.os.Parcel

/**
 * Helpers for writing maps into parcels entry by entry.
 */
object ParcelBundles {
    /**
     * Writes the entry count of [map] to [parcel] and returns the entries, in the map's order, for
     * the caller to write one by one; the reader reads the count, then that many entries.
     */
    @JvmStatic
    fun <K, V> writeMap(map: Map<K, V>, parcel: Parcel): Set<Map.Entry<K, V>> {
        parcel.writeInt(map.size)
        return map.entries
    }
}
