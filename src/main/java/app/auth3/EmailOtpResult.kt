package app.auth3

/**
 * Success carries the flow type, CREATE when not given; the other states hold no data.
 */
sealed class EmailOtpResult {
    data class Success(
        val emailOtpFlowType: AuthOperationType = AuthOperationType.CREATE,
        val emailOtpUUID: String? = null
    ) : EmailOtpResult()

    object InProgress : EmailOtpResult()
    object Failure : EmailOtpResult()
    object Dismissed : EmailOtpResult()
    object Initial : EmailOtpResult()
}
