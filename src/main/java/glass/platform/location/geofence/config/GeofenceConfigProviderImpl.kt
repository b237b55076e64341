/*
 * Supplies every geofence setting from the app's preference store, with each property delegated to
 * a typed preference helper that pairs a config key with a default. Four on/off flags take their
 * default from an optional constructor argument and fall back to false when it is null. Every
 * other default is fixed here. The keys live in a private object, so they can only be reached
 * through these properties.
 */
package glass.platform.location.geofence.config

import app.config.api.booleanPreference
import app.config.api.floatPreference
import app.config.api.intPreference
import app.config.api.longPreference
import app.config.api.stringPreference

class GeofenceConfigProviderImpl @JvmOverloads constructor(
    poiEnabled: Boolean? = null,
    extendedStoreEnabled: Boolean? = null,
    storeWifiEnabled: Boolean? = null,
    nearestPoiTrackingEnabled: Boolean? = null,
) : GeofenceConfigProvider {

    /**
     * Mind the argument order: the boolean, float and string helpers take the key and then the
     * default, while the long and int helpers take the default and then the key.
     */
    override val isPoiTrackingEnabled: Boolean by booleanPreference(ConfigKeys.POI_ENABLED, poiEnabled ?: false)
    /**
     * The default is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, or three days; the final 1000L
     * makes that last multiplication Long.
     */
    override val nearbyPoiTtlMs: Long by longPreference(3 * 24 * 60 * 60 * 1000L, ConfigKeys.NEARBY_POI_TTL_MS)
    /**
     * The default is 20 × 1000 = 20,000 meters.
     */
    override val nearbyPoiDisplacementThresholdMeters: Long by longPreference(20 * 1000L, ConfigKeys.NEARBY_POI_DISPLACEMENT_THRESHOLD_METERS)
    /**
     * The default is 50 × 1000 = 50,000 meters; the key uses the shorter poiRadiusMeters name.
     */
    override val nearbyPoiRadiusThresholdMeters: Long by longPreference(50 * 1000L, ConfigKeys.NEARBY_POI_RADIUS_METERS)
    override val highAccuracyBufferMeters: Float by floatPreference(ConfigKeys.HIGH_ACCURACY_BUFFER, 50f)
    override val highAccuracyMinThresholdMeters: Float by floatPreference(ConfigKeys.HIGH_ACCURACY_MIN_THRESHOLD, 18f)
    override val highAccuracyBatteryThresholdPercent: Float by floatPreference(ConfigKeys.HIGH_ACCURACY_BATTERY_THRESHOLD, 0.05f)
    override val balancedAccuracyBufferMeters: Float by floatPreference(ConfigKeys.BALANCED_ACCURACY_BUFFER, 300f)
    override val isExtendedStorePoisEnabled: Boolean by booleanPreference(ConfigKeys.EXTENDED_STORE_POI_ENABLED, extendedStoreEnabled ?: false)
    override val extendedStorePoiRadiusOffsetMeters: Float by floatPreference(ConfigKeys.EXTENDED_STORE_POI_RADIUS_OFFSET_METERS, 150f)
    override val poiMinRadiusThreshold: Float by floatPreference(ConfigKeys.POI_RADIUS_MIN_THRESHOLD_METERS, 20f)
    override val poiMaxRadiusThreshold: Float by floatPreference(ConfigKeys.POI_RADIUS_MAX_THRESHOLD_METERS, 250f)
    /**
     * The default comes first and the key second, as in the long helpers; the default is 300.
     */
    override val accuracyThresholdMeters: Int by intPreference(300, ConfigKeys.ACCURACY_THRESHOLD)
    override val isStoreWifiEnabledAmplifierEnabled: Boolean by booleanPreference(ConfigKeys.STORE_WIFI_AMPLIFIER_ENABLED, storeWifiEnabled ?: false)
    override val isTelemetryEnabled: Boolean by booleanPreference(ConfigKeys.TELEMETRY_ENABLED, false)
    override val telemetryLevel: String by stringPreference(ConfigKeys.TELEMETRY_LEVEL, "error")
    override val defaultAccessPointRadiusMeters: Float by floatPreference(ConfigKeys.DEFAULT_ACCESS_POINT_RADIUS_METERS, 40f)

    /**
     * The annotation only silences the unused warning; the value is still read from its key, with
     * its default taken from nearestPoiTrackingEnabled or else false.
     */
    @Suppress("unused")
    override val isNearestPoiTrackingEnabled: Boolean by booleanPreference(ConfigKeys.NEAREST_POI_TRACKING_ENABLED, nearestPoiTrackingEnabled ?: false)

    /**
     * The default is 25 × 60 × 1000 = 1,500,000 ms, or 25 minutes; here the leading 25L makes the
     * whole product Long.
     */
    override val geofenceResultTtlMs: Long by longPreference(25L * 60 * 1000L, ConfigKeys.GEOFENCE_RESULT_TTL_MS)

    /**
     * Each string is the exact key the delegates look up, so editing one points its property at a
     * different stored setting.
     */
    private object ConfigKeys {
        const val POI_ENABLED = "platform.poi.enabled"
        const val NEARBY_POI_TTL_MS = "platform.geofence.nearBy.poiCacheTtlMs"
        const val NEARBY_POI_DISPLACEMENT_THRESHOLD_METERS = "platform.geofence.nearBy.poiRefreshDisplacementThresholdMeters"
        const val NEARBY_POI_RADIUS_METERS = "platform.geofence.nearBy.poiRadiusMeters"
        const val HIGH_ACCURACY_BUFFER = "platform.geofence.adaptive.highAccuracyBufferMeters"
        const val HIGH_ACCURACY_MIN_THRESHOLD = "platform.geofence.adaptive.highAccuracyMinThresholdMeters"
        const val HIGH_ACCURACY_BATTERY_THRESHOLD = "platform.geofence.adaptive.highAccuracyBatteryThresholdPercent"
        const val BALANCED_ACCURACY_BUFFER = "platform.geofence.adaptive.balancedAccuracyBufferMeters"
        const val EXTENDED_STORE_POI_ENABLED = "platform.geofence.extendedStoreProperty.enabled"
        const val EXTENDED_STORE_POI_RADIUS_OFFSET_METERS = "platform.geofence.extendedStoreProperty.offsetMeters"
        const val POI_RADIUS_MIN_THRESHOLD_METERS = "platform.geofence.radius.minMeters"
        const val POI_RADIUS_MAX_THRESHOLD_METERS = "platform.geofence.radius.maxMeters"
        const val ACCURACY_THRESHOLD = "platform.geofence.adaptive.accuracyThresholdMeters"
        const val STORE_WIFI_AMPLIFIER_ENABLED = "platform.geofence.score.amplifiers.walmartWifiEnabled"
        const val TELEMETRY_ENABLED = "platform.geofence.telemetry.enabled"
        const val TELEMETRY_LEVEL = "platform.geofence.telemetry.level"
        const val DEFAULT_ACCESS_POINT_RADIUS_METERS = "platform.geofence.accessPoint.defaultRadiusMeters"
        const val NEAREST_POI_TRACKING_ENABLED = "platform.geofence.telemetry.nearestPoiTrackingEnabled"
        const val GEOFENCE_RESULT_TTL_MS = "platform.geofence.score.ttl"
    }
}
