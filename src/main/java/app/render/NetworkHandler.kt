package app.render

import app.events2.EventNode
import app.lifecycle.signal.PageLoadComplete
import app.lookup.StateTree
import app.outcome.AnalyticsEvent
import app.outcome.Outcome
import app.quavitia.ResultStack
import handlers.PerformanceHandler
import java.time.Instant

/**
 * Takes a page's [RenderSignal]: the page has loaded, so it queues a [PageLoadComplete] for the page
 * (an error outcome when the render had no content), which finishes the open page-load operation.
 */
class NetworkHandler(private val eventQueue: ResultStack) : PerformanceHandler<EventNode> {
    override fun canHandle(event: AnalyticsEvent): Boolean = event is RenderSignal

    override fun handle(event: AnalyticsEvent, tree: StateTree<EventNode>): Boolean {
        if (event !is RenderSignal) return false
        val result = if (event.hasContent) Outcome.Empty() else Outcome.Error()
        eventQueue.push(PageLoadComplete(event.pageData?.toString().orEmpty(), result, Instant.now()))
        return true
    }
}
