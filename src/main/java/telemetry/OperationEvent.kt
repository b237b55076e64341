/*
 * Pairs an operation Signal with its trace parent and span identifiers.
 */
package telemetry

import app.lifecycle.signal.Signal

data class OperationEvent(
    val operation: Signal,
    val traceParent: String,
    val spanID: String,
)
