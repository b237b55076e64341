/*
 * Non-success outcomes. Empty is not a data class, so two Empty instances are equal only if
 * identical.
 */
package app.outcome

sealed interface Outcome {
    data class Error(val details: String = "Unknown error") : Outcome
    class Empty() : Outcome
    data class Cancelled(val details: String?) : Outcome
}
