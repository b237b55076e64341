package analytics4

import app.events2.EventNode
import app.lifecycle.signal.PageLoadComplete
import app.lookup.StateTree
import app.outcome.AnalyticsEvent
import app.outcome.Outcome
import app.quavitia.ResultStack
import handlers.PerformanceHandler
import java.time.Instant

/**
 * Takes an [AnalyticsSignal] of a page: it queues a [PageLoadComplete] for the signal's page at the
 * time the signal occurred (ISO-8601; now when it has none), which finishes the open page-load operation.
 */
class MemoryHandler(private val eventQueue: ResultStack) : PerformanceHandler<EventNode> {
    override fun canHandle(event: AnalyticsEvent): Boolean = event is AnalyticsSignal

    override fun handle(event: AnalyticsEvent, tree: StateTree<EventNode>): Boolean {
        if (event !is AnalyticsSignal) return false
        val occurredAt = event.occurredAt?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.now()
        eventQueue.push(PageLoadComplete(event.pageName.orEmpty(), Outcome.Empty(), occurredAt))
        return true
    }
}
