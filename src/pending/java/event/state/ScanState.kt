package event.state

import candidate.Candidate

/**
 * Active is a class, so each instance is distinct, unlike the singleton states.
 */
sealed class ScanState {

    object Idle: ScanState()

    class Active: ScanState() {
        val enabled: Boolean = true
    }

    object Empty: ScanState()

    data class InitialState(val categorizedEventList: List<Candidate>): ScanState()

    object Done: ScanState()
}
