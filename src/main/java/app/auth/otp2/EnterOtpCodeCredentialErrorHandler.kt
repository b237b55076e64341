/*
 * Callback bound to the OTP code fragment that is handed the GetCredentialException raised when a
 * credential request fails.
 */
package app.auth.otp2

import androidx.credentials.exceptions.GetCredentialException
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

class EnterOtpCodeCredentialErrorHandler(private val receiver: EnterOtpCodeFragment) : (GetCredentialException) -> Unit {
    override fun invoke(e: GetCredentialException) {
    }
}
