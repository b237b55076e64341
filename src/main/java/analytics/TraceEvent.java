package analytics;

import java.util.Map;

/**
 * One event recorded on a trace span: its name, its time in Unix milliseconds and its attributes
 * (which carry the "duration" from the span's start).
 */
public final class TraceEvent {
    public final String eventName;
    public final long eventTime;
    public final Map<String, Object> attributes;

    public TraceEvent(String eventName, long eventTime, Map<String, Object> attributes) {
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.attributes = attributes;
    }
}
