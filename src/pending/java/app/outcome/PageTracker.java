package app.outcome;

import java.util.Map;

import app.module3.Capability;

/**
 * Capability for reporting telemetry errors with a source, a message and extra attributes.
 */
public interface PageTracker extends Capability {
    void trackEvent(TelemetryErrorType tempoTelemetryErrorType, String source, String message, Map<String, String> attributes);
}
