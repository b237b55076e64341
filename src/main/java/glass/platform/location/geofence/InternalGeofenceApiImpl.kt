/*
 * Combines POI repositories, an adaptive location engine and lazily built Wi-Fi, location and
 * feature sensors behind one InternalGeofenceApi. onStart and refresh do nothing while POI
 * tracking is disabled in the geofence config. onStart starts the engine, registers the Wi-Fi
 * network callback and starts the other sensors. refresh clears POI confidence when location
 * services or the location permissions are missing, then asks the registry's PoiRefreshApi to
 * refresh. The observe methods return flows owned by those components, and isActive reads
 * power-save mode and battery state.
 */
package glass.platform.location.geofence

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.PowerManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import logging.Logger3

import glass.platform.location.api.DeviceLocationApi
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.GeofenceResolutionType
import glass.platform.location.geofence.api.GeofenceResult
import glass.platform.location.geofence.config.geofenceConfigProvider
import glass.platform.location.geofence.location.AdaptiveLocationEngine
import glass.platform.location.geofence.refresh.PoiRefreshApi
import glass.platform.location.geofence.repository.PoiRepository
import glass.platform.location.geofence.repository.PoiRepositoryImpl
import glass.platform.location.geofence.sensors.FeatureCapabilitySensor
import glass.platform.location.geofence.sensors.LocationSensor
import glass.platform.location.geofence.sensors.WifiConnectionSensor

import glass.platform.permissions.api.PermissionsFlowController

import app.permission.PermissionType

import app.module3.ApiRegistry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import java.util.regex.Pattern

/**
 * Interal [InternalGeofenceApi] implementation, used to wrap internal components of
 * Geofence while tracking POIs.
 */
class InternalGeofenceApiImpl(
    context: Context,
    scope: CoroutineScope,
    wifiSsidPattern: Pattern
) : InternalGeofenceApi {
    // Application context, used for system services and the battery status receiver
    private val appContext: Context = context.applicationContext

    // All application-wide sensor data is setup as Lazy values, called & setup only when necessary
    private val connectivityManager: Lazy<ConnectivityManager> =
        lazy { appContext.getSystemService(ConnectivityManager::class.java)!! }
    private val wifiManager: Lazy<WifiManager> =
        lazy { appContext.getSystemService(WifiManager::class.java)!! }
    /**
     * Looked up in ApiRegistry on the first getPois call, not at construction.
     */
    private val poiRepository: Lazy<PoiRepository> = lazy { ApiRegistry.requireApi(PoiRepository::class.java) }
    /**
     * Built eagerly from the caller's context, unlike the lazy members, so its constructor runs
     * with this class.
     */
    private val poiRepositoryImpl: PoiRepositoryImpl =
        PoiRepositoryImpl(context, ".user_define_pois")
    private val adaptiveLocationEngine: AdaptiveLocationEngine = AdaptiveLocationEngine(scope)
    /**
     * The first access also creates both lazy system services it is built from.
     */
    private val wifiConnectionSensor: Lazy<WifiConnectionSensor> =
        lazy { WifiConnectionSensor(connectivityManager.value, wifiManager.value, wifiSsidPattern) }

    private val locationSensor: Lazy<LocationSensor> = lazy { LocationSensor(scope) }

    private val featureCapabilitySensor: Lazy<FeatureCapabilitySensor> =
        lazy { FeatureCapabilitySensor(scope) }

    /**
     * A child SupervisorJob of the caller's job: a failing launched coroutine does not cancel its
     * siblings or the parent, while cancelling the parent cancels this scope. The job extension
     * throws IllegalStateException if the scope's context has no Job.
     */
    private val coroutineScope: CoroutineScope = scope +
            SupervisorJob(scope.coroutineContext.job)

    override suspend fun refresh() {
        val locationSensor = locationSensor.value
        // If Geofence isn't enabled, do nothing.
        if (!geofenceConfigProvider().isPoiTrackingEnabled) return
        val currentPois = locationSensor.pois
        // The reset below runs only when at least one POI has a positive score; with all scores at
        // zero there is nothing to clear.
        val hasPoiConfidence = currentPois.value.any { it.confidenceScore > 0.0 }
        if (hasPoiConfidence) {
            // If GPS settings are OFF or Geofence permissions are denied, reset all position confidence scores
            val deviceLocationApi = ApiRegistry.getPlatformApi(DeviceLocationApi::class.java)
            // Reset when location services are off or hasPermissions returns false for the fine
            // and coarse location types.
            if (!deviceLocationApi.isLocationEnabled() ||
                !ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
                    .hasPermissions(PermissionType.FINE_LOCATION, PermissionType.COARSE_LOCATION)) {
                // Assigns a new list to the state flow, so collectors of observeStatus get the
                // cleared scores. Each POI keeps its other fields and gets the current time as its
                // resolution timestamp.
                currentPois.value = currentPois.value.map {
                    it.copy(
                        confidenceScore = 0.0,
                        resolutionType = GeofenceResolutionType.UNKNOWN,
                        resolutionTimeStamp = System.currentTimeMillis()
                    )
                }
            }
        }
        // Refresh POIs
        val poiRefreshApi: PoiRefreshApi = ApiRegistry.requireApi(PoiRefreshApi::class.java)
        // Runs whether or not scores were reset, but only while POI tracking is enabled.
        poiRefreshApi.refreshPois()
    }

    /**
     * Registry-backed POIs come first, then the local repository's. The lists are only
     * concatenated, so duplicates remain.
     */
    override fun getPois(): List<GeoPoi> =
        poiRepository.value.getPois() + poiRepositoryImpl.getPois()

    override fun observePois() = adaptiveLocationEngine.requestState

    override fun observeGeofences() = wifiConnectionSensor.value.connectionState

    override fun observeStatus() = locationSensor.value.pois

    override fun observeWifiTypes() = wifiConnectionSensor.value.wifiType


    override fun observeLocations() = featureCapabilitySensor.value.featureScores

    /**
     * Creates a new client from the application context on every call.
     */
    override fun getSettings(): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(appContext)

    override fun isActive(): Boolean {
        val powerManager: PowerManager? =
            appContext.getSystemService(PowerManager::class.java)
        // Power save mode always yields true.
        if (powerManager?.isPowerSaveMode == true) {
            return true
        }
        // Otherwise true only while not charging and the battery level is below the geofence config.

        val batteryStatusIntent =
            appContext.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        // registerReceiver with a null receiver only returns the sticky battery broadcast. When
        // none is available, isActive returns false.
        return batteryStatusIntent?.let { intent ->
            val charging =
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1) == BatteryManager.BATTERY_STATUS_CHARGING
            if (charging) {
                // While charging, the result is false whatever the battery level.
                false
            } else {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // A missing level or scale maps to 1f (full). For
                // example, level 15 and scale 100 give 0.15.
                val batteryProgress = if (level >= 0 && scale > 0) {
                    // Float division: integer division would make 15 / 100 equal to 0.
                    level.toFloat() / scale
                } else {
                    1f
                }
                // Strict comparison: a level equal to the threshold gives false.
                batteryProgress < geofenceConfigProvider().highAccuracyBatteryThresholdPercent
            }
        } ?: false
    }
    /**
     * Returns the engine's own mutable flow, so any caller can write a value into it.
     */
    override fun observeEvents(): MutableStateFlow<LocationResult> {
        return adaptiveLocationEngine.locationResult
    }

    /**
     * The order is the config gate, a background POI load, the engine, the Wi-Fi callback, then
     * the location and feature sensors.
     */
    override fun onStart() {
        // If geofence is not enabled, early exit.
        if (!geofenceConfigProvider().isPoiTrackingEnabled) return
        // Load POIs in the background
        coroutineScope.launch {
            getPois()
        }
        // Start the engine
        adaptiveLocationEngine.onStart()
        val wifiCallbackSensor = wifiConnectionSensor.value
        // Restricting the request to Wi-Fi transport means the callback only hears about Wi-Fi
        // networks.
        val networkRequest: NetworkRequest =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        // Attempt to set the listener for connectivity managed
        try {
            // Any exception here is logged and swallowed, so the location and feature sensors
            // still start.
            wifiCallbackSensor.connectivityManager.registerNetworkCallback(
                networkRequest,
                wifiCallbackSensor.networkCallback
            )
        } catch (e: Exception) {
            Logger3.error(
                "WifiConnectionSensor",
                "Unable to attach listener to connectivity manager",
                e
            )
        }
        // Start the Location sensor callback
        locationSensor.value.onStart()
        // Start the feature mappings sensor callback
        featureCapabilitySensor.value.onStart()
    }
}
