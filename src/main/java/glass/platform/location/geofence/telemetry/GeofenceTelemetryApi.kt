package glass.platform.location.geofence.telemetry

interface GeofenceTelemetryApi {
    /**
     * Logs the given telemetry event.
     * @param type The event type, also used as the event name
     * @param level The log level of the event
     * @param metadata Additional attributes to include with the event; null entries are skipped.
     */
    fun log(type: GeofenceTelemetryType, level: GeofenceLogLevel, vararg metadata: Pair<String, String>?)

    /**
     * Shorthand that always logs at INFO.
     */
    fun log(
        type: GeofenceTelemetryType,
        vararg metadata: Pair<String, String>?
    ) = log(type, GeofenceLogLevel.INFO, *metadata)
}
