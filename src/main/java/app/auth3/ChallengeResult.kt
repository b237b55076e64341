/*
 * Outcome of an authentication challenge: Success and Failure both carry the challenge type and
 * optional result code and description; Failure adds optional code, message and alert type;
 * Pending carries nothing.
 */
package app.auth3

sealed class ChallengeResult {
    data class Success(
        val challengeType: ChallengeType,
        val experianResultCode: String?,
        val experianResultDescription: String?
    ) : ChallengeResult()

    data class Failure(
        val challengeType: ChallengeType,
        val code: String? = null,
        val message: String? = null,
        val alertType: String? = null,
        val experianResultCode: String? = null,
        val experianResultDescription: String? = null
    ) : ChallengeResult()

    object Pending : ChallengeResult()
}
