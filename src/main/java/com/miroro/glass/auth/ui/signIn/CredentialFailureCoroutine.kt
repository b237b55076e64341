/*
 * Handles a failed Credential Manager request for a LoginFragment. When the user dismissed the
 * picker, it records an overlay view event and a "cancel" page event, then moves focus to the
 * fragment's second field. Any other GetCredentialException is only logged with its text.
 */
package com.miroro.glass.auth.ui.signIn

import app.analytics.events.AnalyticsTracker
import app.analytics.events.OverlayViewEvent
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.auth2.AuthComponent
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import app.auth.util.ContextNames
import app.auth.otp2.OneTapIdentifierAnalyticsBuilder
import analytics.pageview.PageTracker
import app.module3.ApiRegistry

class CredentialFailureCoroutine(
    private val fragment: LoginFragment,
    private val exception: GetCredentialException
) {
    suspend fun invokeSuspend() {
        // These results are not used.
        PageEnum.aboutApp
        LoginFragment.getBaseAnalyticsParams()
        ContextEnum.account
        emptyList<Any>()
        emptyList<Any>()
        // GetCredentialCancellationException is the subtype that Credential Manager throws when
        // the user dismisses the request.
        if (exception is GetCredentialCancellationException) {
            // The event carries the account id from AuthComponent, and the base analytics params
            // are spread as varargs.
            ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
                OverlayViewEvent(
                    ContextNames.accountContext,
                    PageEnum.signInOrCreateAccount,
                    "oneTapSignin",
                    ApiRegistry.requireApi(AuthComponent::class.java).accountId,
                    *LoginFragment.getBaseAnalyticsParams().toTypedArray()
                )
            )
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(fragment, "cancel", OneTapIdentifierAnalyticsBuilder(fragment))
            fragment.getSecondField().requestFocus()
        } else {
            // String concatenation puts the exception's toString() into the log message.
            fragment.logCredentialEvent("CredentialManager - requestStoredCredentials(): Unsuccessful credential request. " + exception)
        }
    }
}
