package app.history

import app.module3.ApiRegistry.getPlatformApi
import app.outcome.Phase
import app.tracing.ReportContext
import app.tracing.Span
import app.tracing.StateKey
import app.tracing2.TraceContext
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
        span.setAttribute(page, name, startLatency.toString())
        span.finish(page, name, timestamp, mapOf("duration" to endLatency.toString()))
    }

    private fun <T> withTrace(traceId: String, block: (Span) -> T): T? {
        // When no span matches, the block is skipped and null is returned instead of starting a
        // span.
        val span = getPlatformApi(StateKey::class.java).findSpan(traceId) ?: return null
        return block(span)
    }

    private fun annotateSpan(span: Span, name: String, phaseType: String, phase: String?, status: Phase?, timestamp: Instant?): String {
        val spanName = Span.SpanNames.nameFor(span, name, timestamp)
        span.setAttribute(spanName, "spanDetailedName", "$phaseType:$phase")
        span.setAttribute(spanName, "pht", status!!.toString())
        return spanName
    }

    override fun beginOperation(operation: String, timestamp: Instant): Pair<TraceContext, String> {
        val span = getPlatformApi(StateKey::class.java).startSpan("OPERATION_TRACE").apply {
            setType("operationPerformance")
        }
        // The caller gets this name together with the trace context so later attributes land on
        // the same span entry.
        val spanName = Span.SpanNames.nameFor(span, "operation", timestamp)
        span.setAttribute(spanName, "spanDetailedName", "operation:$operation")
        return TraceContext(span.traceId()) to spanName
    }

    override fun finishOperation(traceId: String, timestamp: Instant, performance: ReportContext) {
        withTrace("OPERATION_TRACE") { span ->
            span.attach(traceId, timestamp, performance)
            // A report with no status ends the span as Success.
            span.end(performance.status() ?: "Success", timestamp)
        }
    }

    override fun finishPage(traceId: String, timestamp: Instant): String {
        val spans = getPlatformApi(StateKey::class.java)
        // The page summary is added only while an operation trace is open; otherwise the page span
        // starts alone.
        spans.findSpan("OPERATION_TRACE")?.also {
            annotateSpan(it, "page-summary", "operation", "pageNameAndConfig", Phase.VIEW, timestamp)
        }
        val newSpan = spans.startSpan(traceId).apply {
            setType("pagePerformance")
        }
        // The child span id is a fixed slice of the new trace id.
        return newSpan.startChild("page", newSpan.traceId().substring(36, 52), timestamp)
    }

    override fun recordPageLoaded(spanId: String, name: String, startTime: Instant, endTime: Instant, phase: Instant, performance: ReportContext) {
        withTrace(spanId) { span ->
            val startLatency = startTime.toEpochMilli() - endTime.toEpochMilli()
            val endLatency = startTime.toEpochMilli() - phase.toEpochMilli()
            recordLoadTiming(span, name, "totalPageLoaded", startTime, startLatency, endLatency)
            span.attach(name, startTime, performance)
            span.end(performance.status() ?: "Success", startTime)
        }
        // The operation trace also receives the page report, so page results appear under the
        // operation as well.
        withTrace("OPERATION_TRACE") { span ->
            span.attach(name, startTime, performance)
        }
    }

    override fun recordPhase(spanId: String, name: String, phase: ReportContext) {
        withTrace(spanId) { span -> span.attach(name, null, phase) }
    }

    override fun phaseSpanName(traceId: String): String? =
        withTrace("operation") { span -> annotateSpan(span, "phase", traceId, null, null, null) }
}
