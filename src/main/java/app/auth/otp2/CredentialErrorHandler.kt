/*
 * Function object typed to take a credential-retrieval exception, holding the OTP/password sign-in
 * fragment it was created for.
 */
package app.auth.otp2

import androidx.credentials.exceptions.GetCredentialException
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment

class CredentialErrorHandler(private val receiver: EnterOtpPasswordFragment) : (GetCredentialException) -> Unit {
    override fun invoke(e: GetCredentialException) {
    }
}
