package timer

/**
 * Which parts of the event timer show, matched by name ignoring case.
 */
enum class TimerState {
    BOTH,
}
