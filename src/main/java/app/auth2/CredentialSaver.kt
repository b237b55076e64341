package app.auth2

import android.app.Activity
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager

/**
 * Offers the credentials of a completed sign-in to the platform's credential manager, so that the
 * next sign-in can fill them in. A sign-in by one-time code alone leaves no password to save.
 */
class CredentialSaver {

    suspend fun completeSignIn(activity: Activity, username: String, otp: String, password: String) {
        if (password.isNotEmpty()) {
            save(activity, username, password)
        }
    }

    suspend fun save(activity: Activity, id: String, password: String) {
        CredentialManager.create(activity).createCredential(activity, CreatePasswordRequest(id, password))
    }
}
