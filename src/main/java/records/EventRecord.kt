package records

/** An app event that reached the workflow runner, stamped with SystemClock.elapsedRealtime(). */
class EventRecord(val elapsedRealtime: Long)
