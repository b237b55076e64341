/*
 * Merges several location signals into one ranked list of geofence results that is published
 * through the results flow. onStart launches coroutine collectors on a child scope: one for Wi-Fi
 * connection changes, one for geofence results, one that expires stale scores on each badge-count
 * emission, and one for feature-detected POIs; the first three run only when the store-Wi-Fi
 * amplifier setting is on. Each collector takes the shared mutex, reads the current output, builds
 * a new list and passes both to submitNewResults, which writes the output and optionally logs
 * score-change telemetry. Every collector writes through submitNewResults, so the feature results
 * are merged in on each write.
 */
package glass.platform.location.geofence.sensors

import counters.CounterSource
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.location.geofence.InternalGeofenceApi
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.GeofenceResolutionType
import glass.platform.location.geofence.api.GeofenceResolutionType.UNKNOWN
import glass.platform.location.geofence.api.GeofenceResolutionType.WIFI_ONLY
import glass.platform.location.geofence.api.GeofenceResult
import glass.platform.location.geofence.api.PoiDetailType
import glass.platform.location.geofence.api.PoiType
import glass.platform.location.geofence.api.TimeStampHelper
import glass.platform.location.geofence.config.geofenceConfigProvider
import glass.platform.location.geofence.sensors.ConnectionState.AVAILABLE
import glass.platform.location.geofence.telemetry.GeofenceLogLevel
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApi
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType.POI_RESULT_EXPIRED
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType.POI_SCORE_CHANGE
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType.POI_SCORE_JUMP_INSIDE
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType.POI_SCORE_JUMP_OUTSIDE
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType.POI_WALMART_WIFI_CONNECTED_WITH_NO_POI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job

internal class SensorProcessor(
    internal val parentScope: CoroutineScope,
    private val poiType: PoiType,
) {

    /**
     * Wi-Fi connection state (state plus an optional store id), taken from observeGeofences on the
     * registered InternalGeofenceApi; the Wi-Fi collector reacts to changes and the geofence
     * collector reads its current value.
     */
    private val wifiConnectionState: StateFlow<WifiConnectionSensor.WifiConnection> =
        ApiRegistry.get(InternalGeofenceApi::class.java).observeGeofences()
    /**
     * Geofence results from observeStatus; these are the base list that Wi-Fi matches are boosted
     * into.
     */
    private val geofenceResults: StateFlow<List<GeofenceResult>> =
        ApiRegistry.get(InternalGeofenceApi::class.java).observeStatus()
    /**
     * Feature-detected results from observeLocations; submitNewResults reads their current value
     * on every write to merge them into the output.
     */
    private val featureResults: StateFlow<List<GeofenceResult>> =
        ApiRegistry.get(InternalGeofenceApi::class.java).observeLocations()

    /**
     * The SupervisorJob is a child of the parent's Job, so cancelling the parent scope stops every
     * collector, while one collector failing does not cancel its siblings; all collectors run on
     * Dispatchers.IO.
     */
    private val scope: CoroutineScope = parentScope +
        SupervisorJob(parentScope.coroutineContext[Job]) +
        Dispatchers.IO +
        Diagnostics.forOwner(EventSource.PLATFORM, "SensorProcessor")
    /**
     * Serializes the Wifi, geofence, TTL and feature collectors so each reads results and writes
     * through submitNewResults without interleaving.
     */
    private val mutex = Mutex()
    /**
     * Published output; only submitNewResults assigns it, and it starts empty until a collector
     * submits.
     */
    internal val results: MutableStateFlow<List<GeofenceResult>> = MutableStateFlow(emptyList())

    /**
     * Each call launches a fresh set of collectors on the same scope, so calling it twice runs
     * every collector twice.
     */
    fun onStart() {
        // The flag is read once here; the Wi-Fi, geofence and TTL collectors are started only if
        // it was on at that moment, while the feature collector below is started in every case.
        if (geofenceConfigProvider().isStoreWifiEnabledAmplifierEnabled) {
            scope.launch {
                wifiConnectionState.collect {
                    mutex.withLock {
                        when (it.state) {
                            ConnectionState.LOST -> {
                                // On Wi-Fi loss the raw geofence results are resubmitted, which
                                // drops any WIFI_ONLY boosts and synthetic Wi-Fi entries that were
                                // in the current output.
                                submitNewResults(
                                    this@SensorProcessor,
                                    results.value,
                                    geofenceResults.value
                                )
                            }

                            ConnectionState.AVAILABLE -> {
                                val currentResults = results.value
                                // With no current output, every known POI is seeded with score 0.0
                                // and UNKNOWN resolution so the connected store can be matched
                                // against it.
                                var currentGeofenceResults = currentResults.ifEmpty {
                                    ApiRegistry.get(InternalGeofenceApi::class.java).getPois().map {
                                        GeofenceResult(
                                            poi = it,
                                            confidenceScore = 0.0,
                                            distanceFromPoi = -1.0,
                                            resolutionType = GeofenceResolutionType.UNKNOWN
                                        )
                                    }
                                }
                                // Only reached when there are neither current results nor known
                                // POIs; the telemetry event is logged and, if the connection
                                // carries a store id, a single synthetic Wi-Fi result becomes the
                                // list.
                                if (currentGeofenceResults.isEmpty()) {
                                    ApiRegistry.get(GeofenceTelemetryApi::class.java)
                                        .log(POI_WALMART_WIFI_CONNECTED_WITH_NO_POI)
                                    it.storeId?.let { storeId ->
                                        currentGeofenceResults = listOf(
                                            createWifiResult(
                                                this@SensorProcessor,
                                                storeId
                                            )
                                        )
                                    }
                                } else {
                                    // Starts true only when a store id is present and is cleared
                                    // by any match; for example store id 42 with results for
                                    // stores 7 and 42 boosts the 42 entry and adds nothing, while
                                    // results for 7 only would leave the flag true.
                                    var addedNewGeofenceResultFromWifi =
                                        it.storeId != null
                                    currentGeofenceResults =
                                        currentGeofenceResults.map { geofenceResult ->
                                            if (geofenceResult.geoPoi.storeId == it.storeId) {
                                                addedNewGeofenceResultFromWifi = false
                                                // A match gets full confidence, WIFI_ONLY resolution
                                                // and a fresh timestamp, which also restarts its
                                                // TTL.
                                                geofenceResult.copy(
                                                    confidenceScore = 1.0,
                                                    resolutionType = WIFI_ONLY,
                                                    resolutionTimeStamp = TimeStampHelper.currentTimeMillis()
                                                )
                                            } else {
                                                geofenceResult
                                            }
                                        }

                                    // No existing result had the connected store id, so a
                                    // synthetic Wi-Fi result is put at the head of the list and
                                    // the no-POI event is logged.
                                    if (addedNewGeofenceResultFromWifi) {
                                        it.storeId?.let { storeId ->
                                            currentGeofenceResults =
                                                currentGeofenceResults.toMutableList()
                                                    .apply { add(0, createWifiResult(this@SensorProcessor, storeId)) }
                                            ApiRegistry.get(GeofenceTelemetryApi::class.java)
                                                .log(POI_WALMART_WIFI_CONNECTED_WITH_NO_POI)
                                        }
                                    }
                                }
                                // The pre-change output is passed as the original list so
                                // telemetry can compare scores before and after the boost.
                                submitNewResults(
                                    this@SensorProcessor,
                                    currentResults,
                                    currentGeofenceResults
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            scope.launch {
                geofenceResults.collect {
                    mutex.withLock {
                        val wifiConnection = wifiConnectionState.value
                        // Each new geofence list gets the same Wi-Fi boost as above while Wi-Fi is
                        // AVAILABLE, so a geofence update does not wipe out a store match already
                        // made by Wi-Fi.
                        val newGeofenceResults = if (wifiConnection.state == AVAILABLE) {
                            val storeId = wifiConnection.storeId
                            var addedNewGeofenceResultFromWifi = storeId != null
                            var mappedResults = it.map { geofenceResult ->
                                if (geofenceResult.geoPoi.storeId == storeId) {
                                    addedNewGeofenceResultFromWifi = false
                                    geofenceResult.copy(
                                        confidenceScore = 1.0,
                                        resolutionType = WIFI_ONLY,
                                        resolutionTimeStamp = TimeStampHelper.currentTimeMillis()
                                    )
                                } else {
                                    geofenceResult
                                }
                            }
                            if (addedNewGeofenceResultFromWifi && storeId != null) {
                                mappedResults = mappedResults.toMutableList()
                                    .apply { add(0, createWifiResult(this@SensorProcessor, storeId)) }
                            }
                            mappedResults
                        } else {
                            // For LOST or any other state the geofence results pass through
                            // unchanged.
                            it
                        }
                        submitNewResults(
                            this@SensorProcessor,
                            results.value,
                            newGeofenceResults
                        )
                    }
                }
            }

            scope.launch {
                // TTL is read once when the collector starts; later config changes do not affect
                // this collector.
                val resultTtlMillis = geofenceConfigProvider().geofenceResultTtlMs
                val geofenceTelemetry = ApiRegistry.get(GeofenceTelemetryApi::class.java)
                // The expiry pass runs on each emission of the badgeCount flow, so results are
                // aged only when that flow emits.
                ApiRegistry.obtain(CounterSource::class.java).badgeCount().collect {
                    mutex.withLock {
                    // Expire scored results that are older than the configured TTL.
                    val currentResults = results.value
                    // Both arguments come from the same snapshot, so telemetry compares each
                    // result with its own pre-expiry state.
                    submitNewResults(this@SensorProcessor, currentResults,
                        results.value.map { geofenceResult ->
                            val resultAge = TimeStampHelper.currentTimeMillis() - geofenceResult.resolutionTimeStamp
                            // Only scored results expire; for a TTL of 600000 ms a result resolved
                            // 700000 ms ago has age 700000 and is reset, while one already at 0.0
                            // is left alone, so expired entries are not logged again.
                            if (resultAge > resultTtlMillis && geofenceResult.confidenceScore > 0.0) {
                                geofenceTelemetry.log(
                                    POI_RESULT_EXPIRED,
                                    GeofenceLogLevel.INFO,
                                    "ttl" to resultTtlMillis.toString(),
                                    "expiredPoi" to geofenceResult.geoPoi.id,
                                    "expiredPoiType" to geofenceResult.geoPoi.type.name,
                                    "previousResolutionType" to geofenceResult.resolutionType.name,
                                    "resolutionTimeStamp" to geofenceResult.resolutionTimeStamp.toString(),
                                )
                                // Timestamp 0 together with score 0.0 marks the result as
                                // unresolved until a later boost stamps it again.
                                geofenceResult.copy(
                                    confidenceScore = 0.0,
                                    resolutionType = UNKNOWN,
                                    resolutionTimeStamp = 0
                                )
                            } else {
                                geofenceResult
                            }
                        })
                    }
                }
            }
        }
        scope.launch {
            // Each feature update resubmits the current output unchanged, so submitNewResults
            // re-merges the latest feature results into it.
            featureResults.collect {
                mutex.withLock {
                    val currentResults = results.value
                    submitNewResults(this@SensorProcessor, currentResults, results.value)
                }
            }
        }
    }

    /**
     * Helpers take the processor as a parameter and read its flows and poiType directly.
     */
    companion object {
        private const val TAG = "SensorProcessor"

        /**
         * Sets the output from newResults and then, when telemetry is enabled, compares newResults
         * with originalResults per POI id; callers hold the mutex.
         */
        private fun submitNewResults(
            sensorProcessor: SensorProcessor,
            originalResults: List<GeofenceResult>,
            newResults: List<GeofenceResult>
        ) {
            val featureResults = sensorProcessor.featureResults.value
            // When feature results exist, any new result with the same id, type and detail type as
            // a feature result is replaced by it and the feature results go at the end; in this
            // branch the list is not re-sorted, whereas without features it is ordered by
            // descending confidence.
            if (featureResults.isNotEmpty()) {
                Logger.debug(TAG, "Adding feature driven POIs to output: $featureResults")
                // drop new results that a feature driven POI stands for
                val cleanedResults = newResults.filter { result ->
                    featureResults.none { fResult ->
                        result.geoPoi.id == fResult.geoPoi.id &&
                            result.geoPoi.type == fResult.geoPoi.type &&
                            result.geoPoi.detailType == fResult.geoPoi.detailType
                    }
                }
                // append every hit from feature detection
                sensorProcessor.results.value = (cleanedResults + featureResults)
            } else {
                sensorProcessor.results.value =
                    newResults.sortedByDescending { it.confidenceScore }
            }

            if (geofenceConfigProvider().isTelemetryEnabled) {
                val telemetry = ApiRegistry.get(GeofenceTelemetryApi::class.java)
                // STORE_PROPERTY POIs are left out of both sides of the comparison; if two
                // original results share an id, the later one in the list is kept in the map.
                val originalNotInside = originalResults
                    .filter {
                        it.geoPoi.type != PoiType.STORE_PROPERTY
                    }
                    .map { it.geoPoi.id to it }
                    .toMap()
                // Only POIs present in newResults are checked, so a POI that vanished from the
                // list produces no telemetry.
                newResults
                    .filter { it.geoPoi.type != PoiType.STORE_PROPERTY }
                    .forEach { newResult ->
                    val originalResult = originalNotInside[newResult.geoPoi.id]
                    val newScore = newResult.confidenceScore
                    // A POI with no original entry counts as starting from 0.0, so any positive
                    // new score is logged as a jump inside.
                    if (originalResult == null && newScore > 0.0) {
                        telemetry.log(
                            POI_SCORE_JUMP_INSIDE,
                            GeofenceLogLevel.INFO,
                            "originalScore" to 0.0.toString(),
                            "newScore" to newScore.toString()
                        )
                    } else if (originalResult != null) {
                        val originalScore = originalResult.confidenceScore
                        // Only exact 0.0 to 1.0 and 1.0 to 0.0 transitions count as jumps; for
                        // example 0.0 to 0.6 falls through to a plain score change.
                        if (originalScore == 0.0 && newScore == 1.0) {
                            telemetry.log(
                                POI_SCORE_JUMP_INSIDE,
                                GeofenceLogLevel.INFO,
                                "originalScore" to originalScore.toString(),
                                "newScore" to newScore.toString()
                            )
                        } else if (newScore == 0.0 && originalScore == 1.0) {
                            telemetry.log(
                                POI_SCORE_JUMP_OUTSIDE,
                                GeofenceLogLevel.INFO,
                                "originalScore" to originalScore.toString(),
                                "newScore" to newScore.toString()
                            )
                        } else if (originalScore.toBigDecimal().compareTo(newScore.toBigDecimal()) != 0) {
                            telemetry.log(
                                POI_SCORE_CHANGE,
                                GeofenceLogLevel.INFO,
                                "originalScore" to originalScore.toString(),
                                "newScore" to newScore.toString()
                            )
                        }
                    }
                }
            }
        }

        /**
         * Builds a full-confidence WIFI_ONLY result for a store known only from Wi-Fi; the POI
         * uses the store id as both id and storeId, takes the processor's poiType, and has -1.0
         * for lat, lng, radius and distance.
         */
        private fun createWifiResult(sensorProcessor: SensorProcessor, storeId: String): GeofenceResult {
            val wifiGeoPoi = GeoPoi(
                id = storeId,
                storeId = storeId,
                name = null,
                type = sensorProcessor.poiType,
                detailType = PoiDetailType.UNKNOWN,
                isGlassEligible = true,
                lat = -1.0,
                lng = -1.0,
                radius = -1.0
            )
            return GeofenceResult(
                poi = wifiGeoPoi,
                confidenceScore = 1.0,
                distanceFromPoi = -1.0,
                resolutionType = WIFI_ONLY
            )
        }
    }
}
