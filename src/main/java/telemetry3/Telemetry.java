package telemetry3;

import app.tracing2.IdGenerator;
import app.tracing2.SessionKey;

import java.time.Instant;
import java.util.Map;

public interface Telemetry
{
    void flush();

    /**
     * The unique identifier of this telemetry session.
     */
    String getSessionId();

    /**
     * Logs error event with specified details.
     */
    void logError(String operation, String errorCode, String errorType);

    /**
     * Logs a general string message.
     */
    void logMessage(String message);

    void logEvent(String operation, String code, Instant timestamp, Map<String, ? extends Object> metricsData);

    /**
     * Starts an event under the given [rootSpanId].
     */
    String startEvent(String code, String rootSpanId, Instant timestamp);

    void endEvent(String code, Instant startTime);

    /**
     * Finishes an event under the given [rootSpanId].
     */
    void finishEvent(String rootSpanId, Instant startTime, ReportContext status);

    final class TelemetryHelpers {
        /**
         * Takes the root span id from the session's trace id, from index 16 onward. For example, a
         * 32-character trace id gives its last 16 characters. If no trace id is found, a random
         * hex id is used.
         */
        public static String startEventForSession(Telemetry _this, String code, Instant timestamp) {
            String rootSpanId;
            String sessionId = _this.getSessionId();
            String extractTraceId = SessionKey.normalize(sessionId);
            if (extractTraceId != null) {
                // Throws if the trace id is shorter than 16 characters.
                rootSpanId = extractTraceId.substring(16);
            } else {
                rootSpanId = null;
            }
            if (rootSpanId == null) {
                rootSpanId = IdGenerator.generateHexValue();
            }
            return _this.startEvent(code, rootSpanId, timestamp);
        }
    }
}
