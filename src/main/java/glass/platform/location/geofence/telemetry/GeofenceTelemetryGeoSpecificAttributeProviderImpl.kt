/*
 * Empty implementation of the geo-specific attribute provider, adding no members.
 */
package glass.platform.location.geofence.telemetry

class GeofenceTelemetryGeoSpecificAttributeProviderImpl : GeofenceTelemetryGeoSpecificAttributeProvider {

}
