/*
 * Saves and returns geofence POIs; the getter hands back a mutable list.
 */
package glass.platform.location.geofence.repository

import glass.platform.location.geofence.api.GeoPoi

interface PoiRepository {
    fun savePois(geoPois: List<GeoPoi>)
    fun getPois(): ArrayList<GeoPoi>
}
