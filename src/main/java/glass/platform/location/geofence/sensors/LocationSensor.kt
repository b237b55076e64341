/*
 * Turns location updates into a distance-sorted list of scored POI results, published through a
 * state flow. Nothing happens until onStart launches the collector. Each update reads the current
 * POIs. If there are none, it starts at most one background refresh; otherwise it scores them when
 * accuracy meets the configured threshold. The two refresh flags are shared between the collector
 * and the launched refresh coroutine.
 */
package glass.platform.location.geofence.sensors

import android.location.Location
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.location.geofence.InternalGeofenceApi
import glass.platform.location.geofence.PoiUtil
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.GeofenceApi
import glass.platform.location.geofence.api.GeofenceResolutionType
import glass.platform.location.geofence.api.GeofenceResult
import glass.platform.location.geofence.config.geofenceConfigProvider
import glass.platform.location.geofence.refresh.PoiRefreshApi
import glass.platform.location.geofence.score.ConfidenceScoreAmplifier
import glass.platform.location.geofence.telemetry.GeofenceLogLevel
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApi
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType
import java.math.BigDecimal
import java.util.Collections
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import app.module3.ApiRegistry
import retry.withRetry

/**
 * Senses nearby POIs from location updates and calculates their confidence scores,
 * publishing the results sorted by distance.
 */
public class LocationSensor(private val scope: CoroutineScope) {

    /**
     * Starts empty and is only ever replaced as a whole by refreshPois, never changed in place;
     * POIs come nearest first.
     */
    internal val pois = MutableStateFlow<List<GeofenceResult>>(listOf())

    /**
     * These three lookups happen on first access, not when the sensor is constructed.
     */
    private val geofenceApi by lazy { ApiRegistry.getPlatformApi(GeofenceApi::class.java) }
    private val internalGeofenceApi by lazy { ApiRegistry.requireApi(InternalGeofenceApi::class.java) }
    private val confidenceScoreAmplifiers by lazy { ApiRegistry.getCapabilities(ConfidenceScoreAmplifier::class.java) }

    // Guards against duplicate refresh requests while a refresh is in flight.
    private var refreshPending = false

    // Number of completed refresh attempts; at most one is ever requested.
    private var refreshCount = 0

    /**
     * Both the collector and the child refresh coroutine resume on Dispatchers.Main.immediate, so
     * their reads and writes of refreshPending and refreshCount stay on one thread; only the
     * refresh call itself moves to IO.
     */
    @Suppress("InjectDispatcher")
    fun onStart() {
        (scope + Dispatchers.Main.immediate + Diagnostics.forOwner(EventSource.PLATFORM, "LocationSensor") + CoroutineName("LocationSensor")).launch {
            // Events without a last location are skipped.
            internalGeofenceApi.observeEvents()
                .mapNotNull { it.lastLocation }
                .collect { location ->
                    val keepAlive = geofenceConfigProvider().isNearestPoiTrackingEnabled
                    // Location updates are dropped while a refresh is in flight.
                    if (refreshPending) return@collect
                    val telemetryApi = ApiRegistry.requireApi(GeofenceTelemetryApi::class.java)

                    var latestCurrentPois = internalGeofenceApi.getPois()
                    if (latestCurrentPois.isEmpty()) {
                        telemetryApi.log(GeofenceTelemetryType.POI_NEARBY_LIST_EMPTY)
                    }

                    // Written as a negated <= so that a NaN accuracy also counts as poor. With a
                    // threshold of 50, accuracy 30 passes and accuracy 80 is poor.
                    val poorAccuracy = !(location.accuracy <= geofenceConfigProvider().accuracyThresholdMeters)
                    // This branch only logs, and only when some published result has a positive
                    // score; the update itself is dropped later by the accuracy check.
                    if (keepAlive && poorAccuracy && latestCurrentPois.isNotEmpty()) {
                        if (geofenceApi.observeResults().value.firstOrNull { it.confidenceScore > 0.0 } != null) {
                            telemetryApi.log(GeofenceTelemetryType.POI_UPDATE_IGNORED)
                        }
                    }

                    if (latestCurrentPois.isEmpty()) {
                        // refreshCount < 1 limits the sensor to a single refresh attempt over its
                        // lifetime. After that, empty POI lists just return.
                        if (!refreshPending && refreshCount < 1) {
                            refreshPending = true
                            launch {
                                withContext(Dispatchers.IO) {
                                    withRetry({ ApiRegistry.requireApi(PoiRefreshApi::class.java).refreshPois() }) {
                                        telemetryApi.log(GeofenceTelemetryType.POI_REFRESH_REQUEST_EXHAUSTED, GeofenceLogLevel.ERROR)
                                    }
                                }
                                // The attempt is counted and the flag cleared once withRetry
                                // returns, so the cap holds whether or not the refresh produced
                                // POIs.
                                refreshCount++
                                refreshPending = false
                                // Re-read after refresh; only process if we got POIs and accuracy permits.
                                latestCurrentPois = internalGeofenceApi.getPois()
                                // Scores the fresh POIs against the location and accuracy from the
                                // update that triggered the refresh, not against a newer one.
                                if (latestCurrentPois.isNotEmpty() && !poorAccuracy) refreshPois(latestCurrentPois, location)
                            }
                        }
                        return@collect
                    }
                    // With poor accuracy, the previously published results stay unchanged.
                    if (!poorAccuracy) {
                        refreshPois(latestCurrentPois, location)
                    }
                }
        }
    }

    private fun refreshPois(latestPois: List<GeoPoi>, location: Location) {
        val list = ArrayList<GeofenceResult>(latestPois.size)
        val telemetryApi = ApiRegistry.requireApi(GeofenceTelemetryApi::class.java)
        for (poi in latestPois) {
            var resolutionType = GeofenceResolutionType.DEVICE_LOCATION_ONLY
            // Amplifiers are chained, each receiving the previous output. For example, a 0.4
            // overlap could become 0.55, then pass through the next amplifier unchanged.
            var amplifiedScore = PoiUtil.circleOverlapRatio(poi, location)
            for (amp in confidenceScoreAmplifiers) {
                val baseScore = amplifiedScore
                amplifiedScore = amp.amplifyScore(amplifiedScore, poi, location)
                val hasChanged =
                    BigDecimal(amplifiedScore).compareTo(BigDecimal(baseScore)) != 0
                if (hasChanged) {
                    resolutionType = GeofenceResolutionType.DEVICE_LOCATION_AMPLIFIED_BY_WIFI
                    val previouslyLocationOnly =
                        geofenceApi.observeResults().value.any {
                            it.poi.type == poi.type && it.poi.id == poi.id &&
                                it.resolutionType == GeofenceResolutionType.DEVICE_LOCATION_ONLY
                        }
                    if (previouslyLocationOnly) {
                        telemetryApi.log(
                            GeofenceTelemetryType.POI_SCORE_AMPLIFIED,
                            "originalScore" to baseScore.toString(),
                            "newScore" to amplifiedScore.toString(),
                            "resolutionType" to resolutionType.name,
                        )
                    }
                }
            }
            val distanceFromPoi = PoiUtil.distanceToPoi(poi, location)
            list.add(GeofenceResult(poi, amplifiedScore, distanceFromPoi, resolutionType))
        }
        // A stable sort, so POIs at equal distance keep their input order.
        if (list.size > 1) {
            list.sortBy { it.distanceFromPoi }
        }
        // Wraps the list so collectors cannot modify the published results.
        pois.value = Collections.unmodifiableList(list)
    }
}
