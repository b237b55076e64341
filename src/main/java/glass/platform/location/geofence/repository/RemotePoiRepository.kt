/*
 * Fetches POIs around a coordinate within a radius given in meters.
 */
package glass.platform.location.geofence.repository

import glass.platform.location.geofence.api.GeoPoi

internal interface RemotePoiRepository {
    suspend fun fetchNearbyPois(lat: Double, lng: Double, radiusMeters: Long): List<GeoPoi>
}
