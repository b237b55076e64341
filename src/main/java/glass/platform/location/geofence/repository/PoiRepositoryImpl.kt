/*
 * Keeps POIs both in memory and in a cache file, converting between GeoPoi and Poi on each save
 * and get. The file is read only on the first get that comes before any save. After that, the
 * in-memory list is served.
 */
package glass.platform.location.geofence.repository

import android.content.Context
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.Poi
import glass.platform.location.ktx.CacheFile

internal class PoiRepositoryImpl(
    context: Context,
    fileName: String = ".poi_cache",
): PoiRepository {

    private val cache = CacheFile(context, Poi::class.java, fileName)
    private var pois: List<Poi> = emptyList()
    private var loaded = false

    override fun savePois(geoPois: List<GeoPoi>) {
        pois = geoPois.map { Poi(it.id, it.storeId, it.name, it.type, it.detailType, it.isGlassEligible, it.lat, it.lng, it.radius) }
        cache.write(pois)
        loaded = true
    }

    override fun getPois(): ArrayList<GeoPoi> {
        if (!loaded) { pois = cache.read(); loaded = true }
        // Each call builds a new ArrayList of fresh GeoPoi objects, so callers may change it
        // without touching the stored list.
        return ArrayList(pois.map { GeoPoi(it.id, it.storeId, it.name, it.type, it.detailType, it.isGlassEligible, it.lat, it.lng, it.radius) })
    }
}
