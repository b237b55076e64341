package glass.platform.location.geofence.telemetry

/**
 * Provider of geo-specific attributes for geofence telemetry.
 */
interface GeofenceTelemetryGeoSpecificAttributeProvider {
}
