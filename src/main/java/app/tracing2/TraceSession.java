/*
 * Collects spans and their events for one trace session, then turns them into a single analytics
 * event. startSpan registers a recorder under a generated id, and recordEvent, addSpanAttribute
 * and endSpan look that id up, ignoring unknown ids. finishTrace closes open spans, builds nested
 * maps and hands the result to the analytics tracker. The span map has its own lock, while the
 * start time is set under the session's monitor.
 */
package app.tracing2;

import app.analytics6.PageViewEvent;
import analytics.TraceEvent;
import app.analytics6.TraceRecorder;
import app.analytics.events.AnalyticsTracker;
import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;
import app.module3.ApiRegistry;
import telemetry3.ReportContext;
import reporting.ReportSession;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TraceSession implements ReportSession {
    public final String sessionId;
    /**
     * Span id to recorder, kept in insertion order, so spans are emitted in the order they were
     * started.
     */
    public final LinkedHashMap spans;
    public ContextEnum context;
    public PageEnum page;
    /**
     * Epoch millis of the first span start; null until a span starts.
     */
    public Long startTime;
    public String traceName;

    public TraceSession(String sessionId) {
        this.sessionId = sessionId;
        this.spans = new LinkedHashMap<>();
    }

    @Override
    public final void setTraceName(String traceName) {
        this.traceName = traceName;
    }

    @Override
    public final void recordEvent(String spanId, String eventName, Instant timestamp, Map<String, ? extends Object> attributes) {
        synchronized (this.spans) {
            TraceRecorder tracer = (TraceRecorder) this.spans.get(spanId);
            if (tracer != null) {
                tracer.recordEvent(eventName, timestamp, attributes);
            }
        }
    }

    @Override
    public final String startSpan(String spanName, String parentSpanId, Instant timestamp) {
        long startTimeMs = timestamp.toEpochMilli();
        synchronized (this) {
            // Only the first span fixes the session start; later spans leave it unchanged.
            if (this.startTime == null) {
                this.startTime = Long.valueOf(startTimeMs);
            }
        }
        // generateHexValue throws IllegalStateException if it cannot get a non-zero value; then no
        // span is registered, though startTime may already be set.
        String spanId = IdGenerator.generateHexValue();
        TraceRecorder tracer = new TraceRecorder(startTimeMs, spanId, parentSpanId, spanName);
        synchronized (this.spans) {
            this.spans.put(spanId, tracer);
        }
        return spanId;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    // Spans that are still open are marked as cancelled before the trace is sent.
    @Override
    public final void finishTrace(String reason, Instant timestamp) {
        long tms = timestamp.toEpochMilli();
        // Session duration in millis, or -1 when no span was ever started; e.g. a first start at
        // 5000 and a finish at 7500 give 2500.
        long duration = this.startTime != null ? tms - this.startTime.longValue() : -1;
        // Span maps are iterated here under the spans lock.
        PageViewEvent traceEvent;
        synchronized (this.spans) {
        for (Object element : this.spans.values()) {
            TraceRecorder it = (TraceRecorder) element;
            // A null latest event time marks a span that endSpan never closed. It gets the finish
            // time and the cancelled status under "re", plus the reason under "red" when one is
            // given.
            if (it.latestEventTime == null) {
                it.latestEventTime = timestamp.toEpochMilli();
                it.putAttribute("re", "cancelled");
                if (reason != null) {
                    it.putAttribute("red", reason);
                }
            }
        }
        String traceName2 = this.traceName != null ? this.traceName : "traceEvent";
        ContextEnum sendContext = this.context;
        PageEnum sendPage = this.page;
        String sendTraceId = SessionKey.normalize(this.sessionId);
        // When the normalized session id is null, a freshly created trace id is sent instead.
        if (sendTraceId == null) {
            sendTraceId = TraceId.TraceIdGenerator.INSTANCE.create();
        }
        Collection spanValues = this.spans.values();
        ArrayList spanMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) spanValues, 10));
        for (Object element : spanValues) {
            TraceRecorder span = (TraceRecorder) element;
            long spanStart = span.startTime;
            Long endTime = span.latestEventTime;
            ArrayList spanEvents = span.events;
            ArrayList events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spanEvents, 10));
            Iterator iterator = spanEvents.iterator();
            while (iterator.hasNext()) {
                TraceEvent event = (TraceEvent) iterator.next();
                events.add(MapsKt.mapOf(TuplesKt.to("eventName", event.eventName), TuplesKt.to("eventTime", event.eventTime), TuplesKt.to("at", event.attributes)));
            }
            // Each span becomes a map holding its start, its latest event time and the elapsed
            // "et"; e.g. start 1000 and end 1450 give 450. The loop above set every missing end
            // time, so "et" is non-null for every span here.
            spanMaps.add(MapsKt.mapOf(TuplesKt.to("spanId", span.name), TuplesKt.to("parentSpanId", span.id), TuplesKt.to("sp", "Client"), TuplesKt.to("snm", span.tag), TuplesKt.to("sst", spanStart), TuplesKt.to("set", span.latestEventTime), TuplesKt.to("et", endTime != null ? Long.valueOf(endTime.longValue() - spanStart) : null), TuplesKt.to("at", span.attributes), TuplesKt.to("events", events)));
        }
        Pair[] traceData = {TuplesKt.to("traceData", MapsKt.mapOf(TuplesKt.to("tid", sendTraceId), TuplesKt.to("sp", spanMaps)))};
        traceEvent = new PageViewEvent(traceName2, sendPage, sendContext, duration, null, traceData);
        }
        // Tracking happens after the spans lock is released, with the event already built under
        // that lock.
        ApiRegistry.getPlatformApi(AnalyticsTracker.class).track(traceEvent);
    }

    @Override
    public final void endSpan(String spanId, Instant timestamp, ReportContext context) {
        synchronized (this.spans) {
            TraceRecorder tracer = (TraceRecorder) this.spans.get(spanId);
            // Only the first end counts: a span already ended or cancelled keeps its status, and
            // later calls are ignored. The context must be non-null because its status and detail
            // are read.
            if (tracer != null && tracer.latestEventTime == null) {
                tracer.latestEventTime = timestamp.toEpochMilli();
                tracer.putAttribute("re", context.getStatus());
                String reason = context.getDetail();
                if (reason != null) {
                    tracer.putAttribute("red", reason);
                }
            }
        }
    }

    @Override
    public final void clearContext() {
        // Only page and context are reset; the trace name and recorded spans are kept.
        this.page = null;
        this.context = null;
    }

    @Override
    public final void addSpanAttribute(String spanId, String key, String value) {
        synchronized (this.spans) {
            TraceRecorder tracer = (TraceRecorder) this.spans.get(spanId);
            if (tracer != null) {
                tracer.putAttribute(key, value);
            }
        }
    }
}
