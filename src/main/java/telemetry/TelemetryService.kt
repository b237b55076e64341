package telemetry

import app.module3.PlatformApi

/**
 * The telemetry service that the tempo module registers and starts when the app attaches.
 */
interface TelemetryService : PlatformApi
