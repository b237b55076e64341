/*
 * Declares the geofence settings as read-only properties: feature flags, cache and result
 * lifetimes in milliseconds, distances in meters, accuracy and battery thresholds, and telemetry
 * options. Only getters are declared, so no code can change a value through this type.
 */
package glass.platform.location.geofence.config

interface GeofenceConfigProvider {
    val isPoiTrackingEnabled: Boolean
    val nearbyPoiTtlMs: Long
    val nearbyPoiDisplacementThresholdMeters: Long
    val nearbyPoiRadiusThresholdMeters: Long
    val highAccuracyMinThresholdMeters: Float
    val balancedAccuracyBufferMeters: Float
    val isExtendedStorePoisEnabled: Boolean
    val poiMinRadiusThreshold: Float
    val poiMaxRadiusThreshold: Float
    val accuracyThresholdMeters: Int
    val isStoreWifiEnabledAmplifierEnabled: Boolean
    val highAccuracyBufferMeters: Float
    val highAccuracyBatteryThresholdPercent: Float
    val extendedStorePoiRadiusOffsetMeters: Float
    val isTelemetryEnabled: Boolean
    val telemetryLevel: String
    val defaultAccessPointRadiusMeters: Float
    val geofenceResultTtlMs: Long
    val isNearestPoiTrackingEnabled: Boolean
}
