package flow.collect

import app.content.FlowSource
import io.ktor.utils.io.WriterScope

/**
 * Makes the wrapped [FlowSource] emit when run inside a channel scope.
 */
class FlowCollectLambda constructor(private val flow: FlowSource) {
    /**
     * Runs with the channel [scope] and lets the source emit through its emitter.
     */
    suspend fun collect(scope: WriterScope) {
        (flow as FlowSource.FlowEmitter)
        // The cast throws ClassCastException when the source is not a FlowEmitter.
        flow.emit()
    }
}
