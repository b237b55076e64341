package app.outcome;

import java.util.Map;

import app.module3.PlatformApi;

/**
 * Platform api for reporting a typed telemetry error with source, message and attributes.
 */
public interface PageTracker extends PlatformApi {
    void trackEvent(TelemetryErrorType tempoTelemetryErrorType, String source, String message, Map<String, String> attributes);
}
