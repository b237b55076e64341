package glass.platform.location.geofence.refresh

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeType
import counters.AppState
import counters.CounterSource
import glass.platform.location.LocationPref
import glass.platform.location.api.DeviceLocation
import glass.platform.location.api.DeviceLocationApi
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.PoiType
import glass.platform.location.geofence.config.geofenceConfigProvider
import glass.platform.location.geofence.repository.PoiRepository
import glass.platform.location.geofence.repository.RemotePoiRepository
import glass.platform.location.geofence.repository.RemotePoiRepositoryImpl
import glass.platform.location.geofence.telemetry.GeofenceLogLevel
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApi
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType
import glass.platform.location.ktx.getDoubleOrNull
import glass.platform.permissions.api.PermissionsFlowController
import graph.GraphClient
import graph.await
import logging.Logger3 as Logger
import app.permission.PermissionType
import app.module3.ApiRegistry
import datastore.CallService

private const val TAG: String = "PoiRefreshApiImpl"

/**
 * Implementation of a POI refresh.
 */
class PoiRefreshApiImpl @Throws(IllegalAccessException::class, InstantiationException::class) constructor(
    deps: List<NodeType>
) : PoiRefreshApi {

    private val remotePoiRepository: RemotePoiRepository = RemotePoiRepositoryImpl(deps)
    /**
     * Resolved lazily from the registry on first use
     */
    private val localPoiRepository: PoiRepository by lazy {
        // Looking it up lazily means the registry only needs to provide PoiRepository by the time
        // a refresh first uses it, not at construction.
        ApiRegistry.requireApi(PoiRepository::class.java)
    }

    private val locationPrefs = GraphClient {
        ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(LocationPref)
    }

    /**
     * Refreshes the poi cache in the following steps:
     * 1. Checks if location is enabled and the app is in the foreground, otherwise early returns
     * 2. Checks if POI list is empty or expired, if it is then fetch location and update the cache
     * 3. If cache isn't expired then check if users location is outside a displacement threshold
     * 4. If they are outside the displacement threshold, fetch location and update the cache
     */
    override suspend fun refreshPois() {
        val appState = ApiRegistry.getPlatformApi(CounterSource::class.java).state()
        val isInForeground = appState == AppState.FOREGROUND
        val isDeviceLocationEnabled = ApiRegistry.getPlatformApi(DeviceLocationApi::class.java).isLocationEnabled()

        // Check that location access is enabled and the app is in the foreground, if not early return
        if (!isDeviceLocationEnabled || !isInForeground) {
            ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(
                GeofenceTelemetryType.POI_REFRESH_DEVICE_LOCATION_DISABLED,
                GeofenceLogLevel.INFO,
                "isDeviceLocationAvailable" to isDeviceLocationEnabled.toString(),
                "isInForeground" to isInForeground.toString()
            )
            return
        }

        // If poi list currently is empty, then refresh the cache immediately
        if (localPoiRepository.getPois().isEmpty()) {
            ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_REFRESH_CACHE_EMPTY)
            refreshPoiCache(true)
            return
        }

        // If cache expired, then refresh the cache immediately
        if (isCacheExpired()) {
            ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_REFRESH_CACHE_EXPIRED)
            refreshPoiCache(true)
        } else {
            // A valid cache still reaches refreshPoiCache, where a fresh location is fetched and
            // compared against the stored lookup point.
            refreshPoiCache(false)
        }
    }

    /**
     * Either value is null when that coordinate has never been stored.
     */
    suspend fun getLastPoiRefreshLocation(): Pair<Double?, Double?> {
        val state = locationPrefs.await()
        val latitude = state.getDoubleOrNull(".lastPoiRefreshLat")
        val longitude = state.getDoubleOrNull(".lastPoiRefreshLng")
        return Pair(latitude, longitude)
    }

    /**
     * Returns the epoch millis of the last POI refresh from device local storage.
     *
     * Returns 0 if no prior refresh has been performed.
     */
    suspend fun getLastPoiRefreshTimeStamp(): Long {
        return locationPrefs.await().getLong(".lastPoiRefreshTs", 0L)
    }

    /**
     * Returns true if the cache has expired, false otherwise
     */
    suspend fun isCacheExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val cacheCreatedTime = getLastPoiRefreshTimeStamp()
        // With no prior refresh the stored time is 0, so the difference is the whole epoch and the
        // cache counts as expired. Example: a TTL of 3,600,000 ms expires once an hour has passed
        // since the last stored refresh.
        return currentTime - cacheCreatedTime > geofenceConfigProvider().nearbyPoiTtlMs
    }

    /**
     * Checks if the user's location has moved outside a displacement threshold compared to the previous query. If the
     * displacement is smaller than the threshold, then an additional location query is avoided.
     */
    suspend fun isUserOutsideDisplacementThreshold(latitude: Double, longitude: Double): Boolean {
        val (prevLatitude, prevLongitude) = getLastPoiRefreshLocation()
        // Without a previous lookup point there is nothing to compare against, so the user counts
        // as having moved.
        if (prevLatitude == null || prevLongitude == null) {
            // If there is no previous query location
            return true
        }
        val distanceFromPrevQuery = FloatArray(1)
        Location.distanceBetween(prevLatitude, prevLongitude, latitude, longitude, distanceFromPrevQuery)
        // distanceBetween writes the distance in meters into index 0. A distance exactly equal to
        // the threshold is treated as inside it.
        return distanceFromPrevQuery[0] > geofenceConfigProvider().nearbyPoiDisplacementThresholdMeters
    }

    /**
     * Refreshes the POI cache immediately if the user's location has moved outside the displacement threshold or the cache has expired.
     *
     * Note: Caller is responsible for verifying cache duration and if location service is enabled.
     */
    @SuppressLint("MissingPermission") // perm is checked in the first line
    suspend fun refreshPoiCache(isCacheExpired: Boolean) {
        // Check if location permissions are granted
        val permissionsApi = ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
        // Either coarse or fine location missing ends the refresh silently, with no telemetry.
        if (!permissionsApi.hasPermissions(PermissionType.COARSE_LOCATION, PermissionType.FINE_LOCATION)) {
            return
        }

        val deviceLocationApi = ApiRegistry.getPlatformApi(DeviceLocationApi::class.java)
        // manualLookup is requested so a current position is fetched for the displacement and
        // network lookup.
        val locationResult = deviceLocationApi.fetchDeviceLocation(forceRefresh = true)
        if (locationResult.isSuccess()) {
            val location = locationResult.data

            // If the cache is expired, then forcefully update it
            if (isCacheExpired) {
                updateCacheFromNetwork(location)
            } else {
                // Check if user has moved outside the displacement threshold since last query, else early return
                if (isUserOutsideDisplacementThreshold(location.latitude, location.longitude)) {
                    updateCacheFromNetwork(location)
                } else {
                    ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_REFRESH_IGNORED_INSIDE_DISPLACEMENT_THRESHOLD)
                }
            }
        }

        // Success and failure are checked separately, so a result that is neither produces no
        // cache change and no log.
        if (locationResult.isFailure()) {
            locationResult.error
            ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_REFRESH_FAILED_NO_LOCATION_FOUND, GeofenceLogLevel.INFO)
        }
    }

    suspend fun storeLastPoiRefreshLocation(lat: Double, lng: Double) {
        val state = locationPrefs.await()
        with(state.edit()) {
            // Coordinates are stored as raw long bits so the full double survives; getDoubleOrNull
            // is expected to read them back the same way, returning null when the key is absent.
            putLong(".lastPoiRefreshLat", lat.toRawBits())
            putLong(".lastPoiRefreshLng", lng.toRawBits())
            // The timestamp is written in the same edit as the coordinates, so expiry and
            // displacement checks always compare against one refresh.
            putLong(".lastPoiRefreshTs", System.currentTimeMillis())
            apply()
        }
    }

    suspend fun updateCacheFromNetwork(location: DeviceLocation) {
        val nearbyPois = remotePoiRepository.fetchNearbyPois(
            // Fetch nearby pois from network
            lat = location.latitude,
            lng = location.longitude,
            radiusMeters = geofenceConfigProvider().nearbyPoiRadiusThresholdMeters
        ).ifEmpty {
            ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(
                GeofenceTelemetryType.POI_REFRESH_FAILED_NETWORK_ERROR,
                GeofenceLogLevel.INFO)
            // An empty result leaves the existing cache, stored location and timestamp untouched,
            // so the next request still sees the old expiry state.
            return
        }

        ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(
            GeofenceTelemetryType.POI_LIST_REFRESHED,
            "nearbyPoiSize" to nearbyPois.size.toString()
        )

        val poiRepository = localPoiRepository
        val configProvider = geofenceConfigProvider()
        val poisToSave = if (configProvider.isExtendedStorePoisEnabled) {
            Logger.log(TAG, "Extended properties are on")
            val pois = ArrayList<GeoPoi>()
            pois.addAll(nearbyPois)
            // Every store also gets a store property entry with a widened radius
            for (poi in nearbyPois.filter { it.type == PoiType.STORE }) {
                pois.add(
                    GeoPoi(
                        poi.id,
                        poi.storeId,
                        poi.name,
                        PoiType.STORE_PROPERTY,
                        poi.detailType,
                        poi.isGlassEligible,
                        poi.lat,
                        poi.lng,
                        poi.radius + configProvider.extendedStorePoiRadiusOffsetMeters
                    )
                )
            }
            pois
        } else {
            Logger.log(TAG, "Extended properties are off")
            // With extended properties off, the fetched list is saved unchanged.
            nearbyPois
        }

        // Save all nearby pois to local cache
        poiRepository.savePois(poisToSave)

        // Save the location our nearby pois were looked up from and the timestamp
        storeLastPoiRefreshLocation(lat = location.latitude, lng = location.longitude)
    }
}
