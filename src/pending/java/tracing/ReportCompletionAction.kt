package tracing

import api.Api
import app.events2.EventNode
import app.events2.ResultFinder
import app.lookup.StateTree
import app.module3.ApiRegistry
import conversion.SpanConverter
import reporting.ReportContext

internal class ReportCompletionAction(
    private val source: StateTree<EventNode>,
    private val converter: SpanConverter.Default,
    private val context: ReportContext
) : () -> Unit {
    override operator fun invoke() {
        // When no first entry exists, nothing is recorded and no Api lookup happens.
        val firstBookend = ResultFinder.findFirstEntry(source)
        firstBookend?.let { startEvent ->
            ApiRegistry.requireApi(Api::class.java).let { api ->
                api.record(startEvent.event.spanId, null, this@ReportCompletionAction.context)
            }
        }
    }
}
