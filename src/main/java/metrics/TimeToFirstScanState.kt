package metrics

/**
 * Time-to-first-scan of one scanner session: when tracking started (elapsed-realtime millis, -1
 * until it starts) and whether the first scan has already been reported.
 */
class TimeToFirstScanState(
    var startMillis: Long = -1L,
    var finished: Boolean = false,
)
