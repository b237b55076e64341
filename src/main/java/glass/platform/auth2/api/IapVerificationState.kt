package glass.platform.auth2.api

import verification.VerificationDecisionStatus

/**
 * What an identity verification flow reports to the app while it runs: that it started, each
 * control the user pressed to leave it, and how it ended (with the decision, or failed).
 */
sealed class IapVerificationState {

    data object Started : IapVerificationState()

    data class UserAction(val kind: Kind) : IapVerificationState() {
        enum class Kind {
            BACK_PRESS,
            CLOSE,
        }
    }

    data class Completed(val decision: VerificationDecisionStatus) : IapVerificationState()

    data class Failed(val failure: IapVerificationFailure) : IapVerificationState() {
        sealed class IapVerificationFailure {
            data object SomethingWentWrong : IapVerificationFailure()
        }
    }
}
