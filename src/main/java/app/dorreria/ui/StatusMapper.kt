package app.dorreria.ui

import com.miroro.glass.auth.domain.CohortVerificationStatus
import verification.VerificationDecisionStatus

/** Turns the verification service's status into the decision that the flow reports as completed. */
class StatusMapper {
    fun map(status: CohortVerificationStatus): VerificationDecisionStatus = status.decision
}
