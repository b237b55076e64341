package tracker

import telemetry.TelemetryService

/**
 * The telemetry service that the tempo module registers.
 */
class Tracker : TelemetryService
