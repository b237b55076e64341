/*
 * Defines the two span event shapes, start and complete, as a sealed family of Event2, so a when
 * over SpanEvent needs only these two cases. Each class compares, hashes and prints by all its
 * fields rather than by identity.
 */
package tracing

import app.outcome.Phase
import metadata.Event2
import java.time.Instant

internal sealed interface SpanEvent: Event2 {
    /**
     * Only spanId comes from the constructor; name, subjectId, occurredAt and phaseType are always
     * null, so two StartEvents are equal exactly when their span ids are equal.
     */
    class StartEvent(spanId: String): SpanEvent {
        val name: String? = null
        val subjectId: String? = null
        val spanId: String = spanId
        val occurredAt: Instant? = null
        val phaseType: Phase? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartEvent) return false

            if (name != other.name) return false
            if (subjectId != other.subjectId) return false
            if (spanId != other.spanId) return false
            if (occurredAt != other.occurredAt) return false
            if (phaseType != other.phaseType) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode extension gives 0 for null, so nullable fields hash
            // without a check; the 31 multiplier mixes fields in the same order equals compares
            // them.
            var result = name.hashCode()
            result = 31 * result + (subjectId?.hashCode() ?: 0)
            result = 31 * result + spanId.hashCode()
            result = 31 * result + occurredAt.hashCode()
            result = 31 * result + (phaseType.hashCode())
            return result
        }

        override fun toString() =
            "Start(" +
            "name=$name, " +
            "subjectId=$subjectId, " +
            "spanID=$spanId, " +
            "occurredAt=$occurredAt, " +
            "phaseType=$phaseType)"

    }

    /**
     * Takes name, span id, start time and phase type from the caller; subjectId and endTime are
     * always null, so equality rests on the four constructor values.
     */
    class CompleteEvent(
        name: String?,
        spanId: String,
        startTime: Instant?,
        phaseType: Phase?
    ): SpanEvent {
        val name: String? = name
        val subjectId: String? = null
        val spanId: String = spanId
        val startTime: Instant? = startTime
        val endTime: Instant? = null
        val phaseType: Phase? = phaseType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompleteEvent) return false

            if (name != other.name) return false
            if (subjectId != other.subjectId) return false
            if (spanId != other.spanId) return false
            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false
            if (phaseType != other.phaseType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (subjectId?.hashCode() ?: 0)
            result = 31 * result + spanId.hashCode()
            result = 31 * result + (startTime.hashCode())
            result = 31 * result + endTime.hashCode()
            result = 31 * result + phaseType.hashCode()
            return result
        }

        /**
         * Prints as Complete(...) where StartEvent prints as Start(...); both label the span id as
         * spanID.
         */
        override fun toString() =
            "Complete(" +
                "name=$name, " +
                "subjectId=$subjectId, " +
                "spanID=$spanId, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "phaseType=$phaseType)"
    }
}
