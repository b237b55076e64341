package app.outcome

/** The kind of error that performance telemetry reports. */
enum class TelemetryErrorType {
    IllegalState,
    UnhandledState,
    InternalError,
}
