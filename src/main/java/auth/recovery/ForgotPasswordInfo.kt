/*
 * A nullable challenge and email pair whose toString labels it ForgotPassword.
 */
package auth.recovery

data class ForgotPasswordInfo(
    val challenge: String? = null,
    val email: String? = null
) {
    override fun toString(): String = "ForgotPassword(challenge=$challenge, email=$email)"
}
