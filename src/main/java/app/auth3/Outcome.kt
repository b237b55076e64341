/*
 * Four outcomes of an operation; every payload is nullable and defaults to null.
 */
package app.auth3

import app.result.ApiError

sealed class Outcome {
    data class Success(val result: Any? = null) : Outcome()
    data class Cancelled(val reason: Any? = null) : Outcome()
    data class Error(val failure: ApiError? = null) : Outcome()
    object Pending : Outcome()
}
