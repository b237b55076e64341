/*
 * Outcome of a PIN operation: Success with an optional token, Failure with status defaulting to 0
 * and optional messages, Cancelled, or Unknown.
 */
package app.auth3

sealed class OperationResult {
    data class Success(val opType: PinOperation, val pinToken: String?) : OperationResult()
    data class Failure(
        val opType: PinOperation,
        val status: Int? = 0,
        val diagnosticMessage: String? = null,
        val clientMessage: String? = null
    ) : OperationResult()

    data class Cancelled(val opType: PinOperation) : OperationResult()
    object Unknown : OperationResult()
}
