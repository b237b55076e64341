package reporting;

import app.tracing2.IdGenerator;
import telemetry3.ReportContext;

import java.time.Instant;
import java.util.Map;

/**
 * The session handed out while tracing is disabled: it records and sends nothing. Only the session id
 * and the generated span ids carry real values, so callers need no null checks.
 */
public final class NoOpSession implements ReportSession {
    public final String sessionId;

    public NoOpSession(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final void setTraceName(String traceName) {
        // Disabled tracing names no trace.
    }

    @Override
    public final String startSpan(String spanName, String parentSpanId, Instant timestamp) {
        // Still a fresh hex id, so callers get a non-null span id for later calls.
        return IdGenerator.generateHexValue();
    }

    @Override
    public final void endSpan(String spanId, Instant timestamp, ReportContext context) {
        // Disabled tracing keeps no spans to end.
    }

    @Override
    public final void recordEvent(String spanId, String eventName, Instant timestamp, Map<String, ? extends Object> attributes) {
        // Disabled tracing records no events.
    }

    @Override
    public final void addSpanAttribute(String spanId, String key, String value) {
        // Disabled tracing keeps no attributes.
    }

    @Override
    public final void clearContext() {
        // Disabled tracing keeps no page or context.
    }

    @Override
    public final void finishTrace(String reason, Instant timestamp) {
        // Disabled tracing sends nothing.
    }
}
