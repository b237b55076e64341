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
     * Any hash-based collection holding this event throws on insert or lookup.
     */
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "ErrorSignal(subjectId=null, name=null, cause=null, occurredAt=null)"
}
