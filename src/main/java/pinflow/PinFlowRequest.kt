package pinflow

import app.auth3.PinOperation

/** A request to the PIN flow. */
sealed class PinFlowRequest {
    /** Starts the PIN flow for [operation]; [source] names who asked for it. */
    data class Start(val operation: PinOperation, val source: String?) : PinFlowRequest()
}
