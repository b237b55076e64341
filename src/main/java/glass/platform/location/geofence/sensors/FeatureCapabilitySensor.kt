package glass.platform.location.geofence.sensors

import app.module3.ApiRegistry
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.location.geofence.api.FeatureCapability
import glass.platform.location.geofence.api.GeofenceResult
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Senses the feature-driven POIs: publishes the results of every registered [FeatureCapability],
 * in registration order, as one list.
 */
class FeatureCapabilitySensor(private val scope: CoroutineScope) {

    internal val featureScores = MutableStateFlow<List<GeofenceResult>>(listOf())

    fun onStart() {
        val capabilities = ApiRegistry.getCapabilities(FeatureCapability::class.java).toList()
        // With no capability registered the published list stays empty.
        if (capabilities.isEmpty()) return
        (scope + Dispatchers.Default + Diagnostics.forOwner(EventSource.PLATFORM, "FeatureCapabilitySensor") +
            CoroutineName("FeatureCapabilitySensor")).launch {
            combine(capabilities.map { it.observeResults() }) { results -> results.flatMap { it } }
                .collect { featureScores.value = it }
        }
    }
}
