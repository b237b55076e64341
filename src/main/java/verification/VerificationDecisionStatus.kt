package verification

/**
 * The decision on a cohort verification. Every decision but [UNKNOWN] is a settled answer that the
 * verification flow reports as its completed state; [UNKNOWN] is one that could not be read.
 */
enum class VerificationDecisionStatus {
    APPROVED,
    UNKNOWN,
    REJECTED,
    IN_REVIEW,
    PENDING_SUBMISSION,
}
