/*
 * Sends geofence telemetry events to the platform log sink when config allows it. log checks the
 * enabled flag and the configured level through isLoggable, and only then builds the metadata. The
 * metadata merges the caller's pairs with the current geofence result, location, priority and
 * permission state, all read from the registry.
 */
package glass.platform.location.geofence.telemetry

import com.google.android.gms.location.Priority
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.location.geofence.InternalGeofenceApi
import glass.platform.location.geofence.api.GeofenceApi
import glass.platform.location.geofence.config.geofenceConfigProvider
import glass.platform.permissions.api.PermissionsFlowController
import app.permission.PermissionType
import app.module3.ApiRegistry

class GeofenceTelemetryApiImpl : GeofenceTelemetryApi {

    /**
     * Caller pairs are put first, so a caller key such as priority or accuracy is overwritten by
     * the built-in value.
     */
    private fun buildAttributes(
        additionalAttributes: Array<out Pair<String, String>?>
    ): DiagnosticMetaData {
        val geofenceResults = ApiRegistry.getPlatformApi(GeofenceApi::class.java).observeResults().value
        val permissionsFlowController = ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
        val internalGeofenceApi = ApiRegistry.getApi(InternalGeofenceApi::class.java)
        // Only the first geofence result feeds resolutionType; with no results, it is recorded as
        // null.
        val geofenceResult = geofenceResults.firstOrNull()

        val location = internalGeofenceApi.observeEvents().value.lastLocation

        val map = mutableMapOf<String, Any?>().apply {
            additionalAttributes.filterNotNull().forEach {
                put(it.first, it.second)
            }

            // accuracy is left out entirely when no location is known yet.
            if (location != null) {
                put("accuracy", location.accuracy)
            }

            val priority = internalGeofenceApi.observePois().value.priority

            // Any other priority value is recorded as Other followed by its raw number.
            put("priority",
                when (priority) {
                    Priority.PRIORITY_HIGH_ACCURACY -> "High"
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY -> "Balanced"
                    else -> "Other ($priority)"
                }
            )

            put("coarseLocationPermissions", permissionsFlowController.hasPermissions(PermissionType.COARSE_LOCATION))
            put("fineLocationPermissions", permissionsFlowController.hasPermissions(PermissionType.FINE_LOCATION))
            put("resolutionType", geofenceResult?.resolutionType?.name)
            val geoProvider = ApiRegistry.getApi(GeofenceTelemetryGeoSpecificAttributeProvider::class.java)
        }

        return DiagnosticMetaData(EventSource.PLATFORM, "GeofenceTelemetryApiImpl", map)
    }

    private fun isLoggable(
        logLevel: GeofenceLogLevel
    ): Boolean {
        val level = geofenceConfigProvider().telemetryLevel
        // An info setting passes every level and an error setting passes only ERROR, both compared
        // case-insensitively; any other value passes nothing.
        return level.equals("info", ignoreCase = true) ||
                (level.equals("error", ignoreCase = true) && logLevel == GeofenceLogLevel.ERROR)
    }

    override fun log(type: GeofenceTelemetryType, level: GeofenceLogLevel, vararg metadata: Pair<String, String>?) {
        if (geofenceConfigProvider().isTelemetryEnabled) {
            // Attributes are built only after these checks, so filtered events skip the registry
            // lookups; a level other than INFO or ERROR is never sent.
            if (isLoggable(level) && level == GeofenceLogLevel.INFO) {
                // The type name is passed in both name positions.
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    type.name,
                    buildAttributes(metadata),
                    type.name,
                )
            } else if (isLoggable(level) && level == GeofenceLogLevel.ERROR) {
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    type.name,
                    buildAttributes(metadata),
                    type.name,
                )
            }
        }
    }

    companion object
}
