/*
 * Collects one trace: a name, id, optional tag and start time fixed at construction, plus string
 * attributes and timestamped events added later. Attribute puts and event appends each lock their
 * own collection, so several threads can add to the same recorder.
 */
package app.analytics6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.TraceEvent;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class TraceRecorder {
  @Nullable
  public final String tag;

  /**
   * Unix milliseconds; each recorded event's duration is measured from this value.
   */
  public final long startTime;

  @NonNull
  public final LinkedHashMap<String, Object> attributes;

  @NonNull
  public final ArrayList<TraceEvent> events;

  @NonNull
  public final String name;

  @NonNull
  public final String id;

  @Nullable
  public Long latestEventTime;

  public TraceRecorder(long startTimeUnixMillis, @NonNull String name, @NonNull String id, @Nullable String tag) {
    super();
    this.name = name;
    this.id = id;
    this.tag = tag;
    this.startTime = startTimeUnixMillis;
    attributes = new LinkedHashMap<>();
    events = new ArrayList<>();
  }

  public void putAttribute(@NonNull String key, @NonNull String value) {
    synchronized (attributes) {
      attributes.put(key, value);
    }
  }

  public void recordEvent(@NonNull String name, @NonNull Instant timestamp,
                   @NonNull Map<String, ?> attributes) {
    long unixMillis = timestamp.toEpochMilli();
    long latestEventTime = this.latestEventTime != null ? this.latestEventTime : Long.MAX_VALUE;
    if (unixMillis > latestEventTime) {
      this.latestEventTime = unixMillis;
    }

    // The caller's map is copied into a new mutable map, so adding "duration" leaves the caller's
    // map unchanged and replaces any "duration" key the caller passed. Duration is event time
    // minus start: a start of 1000 and an event at 1250 give 250, and an event before the start
    // gives a negative value.
    Map<String, Object> attrs = MapsKt.toMutableMap(attributes);
    attrs.put("duration", unixMillis - startTime);

    @NonNull
    TraceEvent event = new TraceEvent(name, unixMillis, attrs);

    synchronized (events) {
      events.add(event);
    }
  }

}
