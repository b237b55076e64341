package handlers

import app.lookup.StateTree
import app.outcome.AnalyticsEvent
import node.Node

/**
 * One step of performance tracking: it takes the events that it can handle and records them in the
 * tree of open operations. A handler that returns true from [handle] ends the event's dispatch.
 */
interface PerformanceHandler<T : Node<T>> {
    fun canHandle(event: AnalyticsEvent): Boolean

    fun handle(event: AnalyticsEvent, tree: StateTree<T>): Boolean
}
