package app.error

import app.outcome.AnalyticsEvent

class ErrorSignal : AnalyticsEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every ErrorSignal equals every other one, since it carries no state.
        if (other !is ErrorSignal) return false
        return true
    }

    /**
     * All instances are equal, so every one shares the same hash code.
     */
    override fun hashCode(): Int = ErrorSignal::class.hashCode()

    override fun toString(): String =
        "ErrorSignal(subjectId=null, name=null, cause=null, occurredAt=null)"
}
