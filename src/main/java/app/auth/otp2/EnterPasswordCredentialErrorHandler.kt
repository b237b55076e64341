/*
 * Receives credential-retrieval failures for the password screen. It holds the fragment but takes
 * no action for any exception.
 */
package app.auth.otp2

import androidx.credentials.exceptions.GetCredentialException
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment

class EnterPasswordCredentialErrorHandler(private val fragment: EnterPasswordFragment) : (GetCredentialException) -> Unit {
    override fun invoke(exception: GetCredentialException) {
        // No-op
    }
}
