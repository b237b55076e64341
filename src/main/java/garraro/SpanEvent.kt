/*
 * Defines the two span events that GarraRoHandler reacts to. Neither carries data, so any two
 * instances of the same subclass are equal and hash by class. toString prints fixed text in which
 * every field reads null.
 */
package garraro

import app.outcome.AnalyticsEvent

sealed class SpanEvent : AnalyticsEvent {
    class SpanStart : SpanEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpanStart) return false

            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "Start(name=null, hostId=null, spanID=null, occurredAt=null, phaseType=null)"
        }

    }

    class SpanEnd : SpanEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpanEnd) return false

            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "End(name=null, hostId=null, occurredAt=null, result=null)"
        }
    }
}
