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

    /**
     * Attaches the context's status and detail to the span; with a timestamp the span also ends
     * then, without one it stays open.
     */
    default void attach(String spanId, Instant timestamp, ReportContext context) {
        if (timestamp != null) {
            endSpan(spanId, timestamp, context);
            return;
        }
        addSpanAttribute(spanId, "re", context.getStatus());
        if (context.getDetail() != null) {
            addSpanAttribute(spanId, "red", context.getDetail());
        }
    }

    void recordEvent(String spanId, String eventName, Instant timestamp, Map<String, ? extends Object> attributes);

    void addSpanAttribute(String spanId, String key, String value);

    void clearContext();

    /**
     * Ends the spans still open with the reason and sends the trace.
     */
    void finishTrace(String reason, Instant timestamp);

    /**
     * Span names for performance spans: a span that starts under the trace's root span, which the
     * session id names in the traceparent form "00-<trace id>-<parent id>-<flags>".
     */
    final class SpanNames {
        private SpanNames() {
        }

        /**
         * Starts a span named [name] under the root span, at [timestamp] or now when there is none,
         * and returns its id; a session id of another form gives a span without a parent.
         */
        public static String nameFor(ReportSession session, String name, Instant timestamp) {
            String sessionId = session.getSessionId();
            String rootSpanId = sessionId.length() >= 52 ? sessionId.substring(36, 52) : null;
            return session.startSpan(name, rootSpanId, timestamp != null ? timestamp : Instant.now());
        }
    }
}
