/*
 * Finds the first entry in the source state tree and, when one exists, records a phase for its
 * span id through the TimedStringStore API, with null as the second argument and the stored report
 * context.
 */
package tracing

import app.events2.EventNode
import app.events2.ResultFinder
import app.history.TimedStringStore
import app.lookup.StateTree
import app.module3.ApiRegistry
import garraro.SpanEvent.SpanEnd
import telemetry3.ReportContext

internal class ReportCompletionAction(
    private val source: StateTree<EventNode>,
    private val converter: SpanEnd,
    private val context: ReportContext
) : () -> Unit {
    override operator fun invoke() {
        val firstBookend = ResultFinder.findFirstEntry(source)
        firstBookend?.let { startEvent ->
            ApiRegistry.requireApi(TimedStringStore::class.java).let { api ->
                api.recordPhase(startEvent.event.spanID, null, this@ReportCompletionAction.context)
            }
        }
    }
}
