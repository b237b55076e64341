/*
 * Routes analytics events through a fixed set of performance handlers that share one event tree
 * and one result stack. Four of the handlers get the stack and can push follow-up events onto it.
 * On construction the orchestrator dispatches the app-start signal. Each dispatch offers the event
 * to the handlers in set order until one of them handles it and returns true. Events pushed
 * meanwhile are popped and dispatched the same way until the stack is empty.
 */
package glass.platform.performance

import app.lifecycle.signal.AppStartSignal
import app.lifecycle.signal.OperationSignalHandler
import app.host.events.FrameHandler
import handlers.PerformanceHandler
import logging.LogTagged
import logging.Logger2 as Logger
import analytics4.MemoryHandler
import app.render.NetworkHandler
import garraro.GarraRoHandler
import app.events2.EventNode
import app.quavitia.ResultStack
import app.error.ScreenHandler
import app.lookup.StateTree
import app.outcome.AnalyticsEvent

internal class PerformanceOrchestrator : LogTagged {

    private val logger = Logger("PerformanceOrchestrator")

    override val TAG: String
        get() = logger.tag

    private val state = StateTree<EventNode>(EventNode.ProcessNode())
    private val eventQueue = ResultStack()
    private val handlers: Set<PerformanceHandler<EventNode>> = setOf(
        FrameHandler(eventQueue),
        NetworkHandler(
            eventQueue = eventQueue
        ),
        GarraRoHandler(),
        ScreenHandler(
            eventQueue
        ),
        OperationSignalHandler(),
        MemoryHandler(
            eventQueue = eventQueue
        )
    )

    /**
     * This block runs after the property initializers above it, so the handlers and the stack
     * already exist when the start signal is sent.
     */
    init {
        dispatchAndDrain(event = AppStartSignal.instance)
    }

    fun dispatchToHandlers(event: AnalyticsEvent) {
        for (handler in handlers) {
            // handle runs only when canHandle is true, and a false result lets later handlers also
            // see the event.
            if (handler.canHandle(event) && handler.handle(event, state)) {
                break
            }
        }
    }

    fun dispatchAndDrain(event: AnalyticsEvent) {
        dispatchToHandlers(event)
        // Handlers may queue follow-up events; process them until the queue is empty.
        while (eventQueue.events.peek() != null) {
            dispatchToHandlers(eventQueue.events.pop())
        }
    }
}
