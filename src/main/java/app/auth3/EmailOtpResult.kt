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
    object Failure : EmailOtpResult() {
        /** The result code that a failed email-code flow reports to the screen that started it. */
        val code: Int get() = android.app.Activity.RESULT_CANCELED
    }
    object Dismissed : EmailOtpResult()
    object Initial : EmailOtpResult()
}
