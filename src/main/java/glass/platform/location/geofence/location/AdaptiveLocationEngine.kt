/*
 * Keeps a fused location subscription running and switches its request between high-accuracy and
 * balanced-power priority depending on how close each fix is to known POIs. onStart wires three
 * flow collectors. Badge count emissions reset the request to high accuracy and resubscribe,
 * pending count emissions remove the subscription, and a fine-location grant retries the
 * subscription. Each delivered result is published through locationResult, after which the
 * callback picks a request and, when it differs by reference, stores it, publishes it through
 * requestState and re-registers the same callback. Subscribing only happens while fine location is
 * granted and the app state is foreground.
 */
package glass.platform.location.geofence.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import counters.AppState
import counters.CounterSource
import glass.platform.location.geofence.InternalGeofenceApi
import glass.platform.location.geofence.PoiUtil
import glass.platform.location.geofence.config.geofenceConfigProvider
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApi
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType
import glass.platform.permissions.api.PermissionsFlowController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger3 as Logger
import app.permission.PermissionGranted
import app.permission.PermissionType
import app.module3.ApiRegistry

internal class AdaptiveLocationEngine(private val scope: CoroutineScope) : CoroutineScope {

    /**
     * Current request used by requestLocationUpdates; it is always reassigned together with
     * requestState so observers see the same object.
     */
    private var locationRequest: LocationRequest = PoiUtil.createLocationRequest(Priority.PRIORITY_HIGH_ACCURACY)
    internal val requestState = MutableStateFlow(locationRequest)

    /**
     * Starts as an empty result and is overwritten with every batch the callback receives.
     */
    internal val locationResult = MutableStateFlow(LocationResult.create(emptyList()))

    /**
     * Resolved on first use, which is the first start, stop or request call, so
     * InternalGeofenceApi must be registered by then.
     */
    private val client: FusedLocationProviderClient by lazy {
        ApiRegistry.requireApi(InternalGeofenceApi::class.java).getSettings()
    }

    /**
     * Delivered on the main looper, as passed in requestLocationUpdates, so each decision below
     * runs on the main thread.
     */
    private val callback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Copy of the result with coordinates cleared; the copy is not used further.
            LocationResult.create(locationResult.locations.map { location ->
                Location(location).apply {
                    latitude = 0.0
                    longitude = 0.0
                    altitude = 0.0
                    bearing = 0f
                }
            })
            this@AdaptiveLocationEngine.locationResult.value = locationResult

            val pois = ApiRegistry.requireApi(InternalGeofenceApi::class.java).getPois()
            val currentLocation = locationResult.lastLocation
            val currentRequest = locationRequest
            // A result without a last location leaves the request and subscription untouched.
            if (currentLocation != null) {
                // Choose the request priority from the distance to the nearest POI.
                val newRequest = if (ApiRegistry.requireApi(InternalGeofenceApi::class.java).isActive()) {
                    if (currentRequest.priority == Priority.PRIORITY_HIGH_ACCURACY) {
                        ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_ADAPTIVE_ENGINE_CONSERVE_BATTERY_MODE)
                        PoiUtil.createLocationRequest(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                    } else {
                        currentRequest
                    }
                } else {
                    // Yields null when the POI list is empty, which the next branch treats as
                    // nothing nearby.
                    val closestPoi = pois.minByOrNull { poi ->
                        PoiUtil.distanceToPoi(poi, currentLocation)
                    }
                    if (closestPoi == null) {
                        if (currentRequest.priority == Priority.PRIORITY_HIGH_ACCURACY) {
                            PoiUtil.createLocationRequest(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                        } else {
                            currentRequest
                        }
                    } else {
                        if (currentRequest.priority == Priority.PRIORITY_HIGH_ACCURACY) {
                            // Example: a fix with 20 m accuracy and a 50 m high-accuracy buffer is
                            // tested as a 70 m circle; if any POI of the closest store overlaps
                            // it, high accuracy stays, otherwise the request falls to balanced.
                            val expandedLocation = Location(currentLocation)
                            // Widening the accuracy radius by the high-accuracy buffer keeps high accuracy
                            // while the fix is near any POI of the closest store, not only the
                            // closest POI itself.
                            expandedLocation.accuracy += geofenceConfigProvider().highAccuracyBufferMeters
                            val inRangePois = pois.filter { poi ->
                                poi.storeId == closestPoi.storeId
                            }
                            val isCurrentLocationInRangeOfStore = inRangePois.any { poi ->
                                PoiUtil.circleOverlapRatio(poi, expandedLocation) > 0.0
                            }

                            if (isCurrentLocationInRangeOfStore) {
                                currentRequest
                            } else {
                                PoiUtil.createLocationRequest(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                            }
                        } else {
                            // A balanced fix that is already precise enough (accuracy at or under
                            // accuracyThresholdMeters) keeps balanced mode; only an imprecise fix is
                            // padded and tested against the closest POI.
                            if (currentLocation.accuracy <= geofenceConfigProvider().accuracyThresholdMeters) {
                                currentRequest
                            } else {
                                // Example: with an 80 m fix, a 50 m threshold and a 100 m balanced
                                // buffer, the test circle is 180 m; any overlap with the closest
                                // POI switches to high accuracy.
                                val paddedLocation = Location(currentLocation)
                                paddedLocation.accuracy += geofenceConfigProvider().balancedAccuracyBufferMeters
                                val circleOverlapRatio = PoiUtil.circleOverlapRatio(closestPoi, paddedLocation)
                                if (circleOverlapRatio > 0.0) {
                                    PoiUtil.createLocationRequest(Priority.PRIORITY_HIGH_ACCURACY)
                                } else {
                                    currentRequest
                                }
                            }
                        }
                    }
                }

                // Reference comparison works because every branch that keeps the mode returns
                // currentRequest itself, while every switch builds a new request object.
                if (currentRequest !== newRequest) {
                    // The old priority picks the event: leaving high accuracy logs a switch to
                    // balanced, anything else logs a switch to high.
                    if (currentRequest.priority == Priority.PRIORITY_HIGH_ACCURACY) {
                        ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_ADAPTIVE_ENGINE_SWITCH_TO_BALANCED)
                    } else {
                        ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_ADAPTIVE_ENGINE_SWITCH_TO_HIGH)
                    }

                    locationRequest = newRequest
                    requestState.value = locationRequest
                    // Requesting again with the same callback replaces its previous request on the
                    // fused client, so only the new priority stays active.
                    requestLocationUpdates()
                }
            }
        }
    }

    fun onStart() {
        Logger.log(TAG, "onStart()")
        // Each collector runs in the scope's context, so cancelling that scope ends all three.
        launch {
            ApiRegistry.getPlatformApi(CounterSource::class.java).badgeCount().collect {
                startLocationUpdates()
            }
        }
        launch {
            ApiRegistry.getPlatformApi(CounterSource::class.java).pendingCount().collect {
                stopLocationUpdates()
            }
        }
        launch {
            ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).events().collect { event ->
                val grantedEvents = event.results.filterIsInstance<PermissionGranted>()
                if (grantedEvents.isNotEmpty()) {
                    val fineLocationGranted = grantedEvents.any { grantedEvent ->
                        grantedEvent.permission == PermissionType.FINE_LOCATION
                    }
                    // Other granted permissions in the same event are ignored; only a
                    // fine-location grant retries the subscription.
                    if (fineLocationGranted) {
                        initLocationRequests()
                    }
                }
            }
        }
    }

    private fun startLocationUpdates() {
        ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_ADAPTIVE_ENGINE_START)
        // Removing first and resetting to high accuracy makes every start begin from the
        // high-accuracy mode, whatever mode was active before.
        client.removeLocationUpdates(callback)
        locationRequest = PoiUtil.createLocationRequest(Priority.PRIORITY_HIGH_ACCURACY)
        requestState.value = locationRequest
        // If permission or foreground state is missing, updates stay removed until a later start
        // or a fine-location grant.
        initLocationRequests()
    }

    private fun stopLocationUpdates() {
        ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(GeofenceTelemetryType.POI_ADAPTIVE_ENGINE_STOP)
        client.removeLocationUpdates(callback)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        Logger.log(TAG, "request location updates: $locationRequest")
        client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    private fun initLocationRequests() {
        Logger.log(TAG, "Initializing location requests")
        val permissionsFlowController = ApiRegistry.getApi(PermissionsFlowController::class.java)
        // A missing controller gives null here, and null fails the check below just like a denied
        // permission does.
        val fineLocationGranted = permissionsFlowController?.isGranted(PermissionType.FINE_LOCATION)
        val isAppInForeground = ApiRegistry.getPlatformApi(CounterSource::class.java).state() == AppState.FOREGROUND
        if (fineLocationGranted == true && isAppInForeground) {
            requestLocationUpdates()
        }
    }

    companion object {
        private const val TAG = "AdaptiveLocationEngine"
    }

    /**
     * Delegating to the given scope lets launch in onStart run under that scope's job and
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
