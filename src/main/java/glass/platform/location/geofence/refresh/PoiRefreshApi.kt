/*
 * Declares a suspending call that refreshes the stored points of interest.
 */
package glass.platform.location.geofence.refresh

interface PoiRefreshApi {
    suspend fun refreshPois()
}
