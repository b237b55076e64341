/*
 * Passes a non-null credential response to LoginFragment.handleCredentialResult with the fragment,
 * and only logs a null result.
 */
package com.miroro.glass.auth.ui.signIn

import androidx.credentials.GetCredentialResponse as AdClickAction

class CredentialResultCoroutine(
    private val credential: AdClickAction?,
    private val fragment: LoginFragment
) {
    suspend fun invokeSuspend() {
        if (credential != null) {
            LoginFragment.handleCredentialResult(credential, fragment)
        } else {
            fragment.logCredentialEvent("CredentialManager: result is null.")
        }
    }
}
