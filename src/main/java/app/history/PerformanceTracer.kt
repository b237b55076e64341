/*
 * Records operation and page performance into report sessions fetched from the platform's StateKey
 * registry. An operation runs in one shared session named OPERATION_TRACE: beginOperation creates
 * or reuses it and opens a named span, and finishOperation attaches results and closes it.
 * finishPage marks the operation's page summary and opens a separate page session, which
 * recordPageLoaded and recordPhase then fill; recordPageLoaded also copies its result into the
 * operation session. Calls made against a session that does not exist are dropped.
 */
package app.history

import app.module3.ApiRegistry.getPlatformApi
import app.outcome.Phase
import reporting.ReportSession as Span
import reporting.StateKey
import telemetry3.ReportContext
import tracing.TraceHandle as TraceContext
import java.time.Instant

class PerformanceTracer : TimedStringStore {

    private fun recordLoadTiming(
        span: Span,
        page: String,
        name: String,
        timestamp: Instant,
        startLatency: Long,
        endLatency: Long
    ) {
        span.addSpanAttribute(page, name, startLatency.toString())
        span.recordEvent(page, name, timestamp, mapOf("duration" to endLatency.toString()))
    }

    /**
     * Looks the session up without creating it; when none exists the block never runs and the
     * caller gets null.
     */
    private fun <T> withTrace(traceId: String, block: (Span) -> T): T? {
        val span = getPlatformApi(StateKey::class.java).getSession(traceId) ?: return null
        return block(span)
    }

    /**
     * Names a span from the base name and timestamp, then tags it with phaseType:phase and, only
     * when status is given, with that phase under pht.
     */
    private fun annotateSpan(span: Span, name: String, phaseType: String, phase: String?, status: Phase?, timestamp: Instant?): String {
        val spanName = Span.SpanNames.nameFor(span, name, timestamp)
        span.addSpanAttribute(spanName, "spanDetailedName", "$phaseType:$phase")
        status?.let { span.addSpanAttribute(spanName, "pht", it.toString()) }
        return spanName
    }

    override fun beginOperation(operation: String, timestamp: Instant): Pair<TraceContext, String> {
        val span = getPlatformApi(StateKey::class.java).getOrCreateSession("OPERATION_TRACE").apply {
            setTraceName("operationPerformance")
        }
        val spanName = Span.SpanNames.nameFor(span, "operation", timestamp)
        span.addSpanAttribute(spanName, "spanDetailedName", "operation:$operation")
        return TraceContext(span.sessionId) to spanName
    }

    override fun finishOperation(traceId: String, timestamp: Instant, performance: ReportContext) {
        withTrace("OPERATION_TRACE") { span ->
            span.attach(traceId, timestamp, performance)
            // A context with no status closes the trace as Success.
            span.finishTrace(performance.status ?: "Success", timestamp)
        }
    }

    override fun finishPage(traceId: String?, timestamp: Instant): String {
        val spans = getPlatformApi(StateKey::class.java)
        spans.getSession("OPERATION_TRACE")?.also {
            annotateSpan(it, "page-summary", "operation", "pageNameAndConfig", Phase.VIEW, timestamp)
        }
        val newSpan = spans.getOrCreateSession(traceId).apply {
            setTraceName("pagePerformance")
        }
        // The child span id is a fixed slice of the new trace id.
        return newSpan.startSpan("page", newSpan.sessionId.substring(36, 52), timestamp)
    }

    override fun recordPageLoaded(spanId: String, name: String, startTime: Instant, endTime: Instant, phase: Instant, performance: ReportContext) {
        withTrace(spanId) { span ->
            val startLatency = startTime.toEpochMilli() - endTime.toEpochMilli()
            val endLatency = startTime.toEpochMilli() - phase.toEpochMilli()
            // startLatency is stored as a span attribute, and endLatency as the event's duration.
            recordLoadTiming(span, name, "totalPageLoaded", startTime, startLatency, endLatency)
            span.attach(name, startTime, performance)
            span.finishTrace(performance.status ?: "Success", startTime)
        }
        withTrace("OPERATION_TRACE") { span ->
            span.attach(name, startTime, performance)
        }
    }

    override fun recordPhase(spanId: String, name: String?, phase: ReportContext) {
        withTrace(spanId) { span -> span.attach(name, null, phase) }
    }

    override fun phaseSpanName(traceId: String): String? =
        withTrace("OPERATION_TRACE") { span -> annotateSpan(span, "phase", traceId, null, null, null) }
}
