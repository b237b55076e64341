package reporting;

import telemetry3.ReportContext;

import java.time.Instant;
import java.util.Map;

/**
 * One trace: spans started and ended under it, sent as a single event when the trace finishes.
 */
public interface ReportSession {
    String getSessionId();

    void setTraceName(String traceName);

    /**
     * Starts a span under the parent span and returns the new span's id.
     */
    String startSpan(String spanName, String parentSpanId, Instant timestamp);

    void endSpan(String spanId, Instant timestamp, ReportContext context);

    void recordEvent(String spanId, String eventName, Instant timestamp, Map<String, ? extends Object> attributes);

    void addSpanAttribute(String spanId, String key, String value);

    void clearContext();

    /**
     * Ends the spans still open with the reason and sends the trace.
     */
    void finishTrace(String reason, Instant timestamp);
}
