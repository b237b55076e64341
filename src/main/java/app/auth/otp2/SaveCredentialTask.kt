package app.auth.otp2

import androidx.credentials.exceptions.CreateCredentialException
import androidx.fragment.app.Fragment
import app.auth2.CredentialSaver
import kotlinx.coroutines.CoroutineScope
import logging.Logger3

/**
 * Offers the credentials of a completed code sign-in to the platform's credential manager, in the
 * fragment's lifecycle scope. [credentialType] names the kind of login id (e-mail or phone) for the
 * log line; a declined or unavailable save leaves the sign-in as it is.
 */
class SaveCredentialTask(
    private val fragment: Fragment,
    private val username: String,
    private val credentialType: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CredentialSaver().save(fragment.requireActivity(), username, password)
        } catch (e: CreateCredentialException) {
            Logger3.error("SaveCredentialTask", "Saving the $credentialType credential failed: ${e.type}", e)
        }
    }
}
