package com.miroro.glass.auth.ui.signIn

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.fragment.app.Fragment

/**
 * Asks the platform's credential manager for a password saved for this app, so the sign-in screen
 * can offer it (the counterpart of app.auth2.CredentialSaver). Throws GetCredentialException when
 * none is chosen or none is saved.
 */
class StoredCredentialReader(private val fragment: Fragment) {

    suspend fun getStoredCredential(): GetCredentialResponse {
        val activity = fragment.requireActivity()
        return CredentialManager.create(activity)
            .getCredential(activity, GetCredentialRequest(listOf(GetPasswordOption())))
    }
}
