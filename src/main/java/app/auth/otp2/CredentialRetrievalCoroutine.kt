/*
 * Fetches a stored credential for the sign-in screen and passes the outcome to one of two nested
 * handlers on the main dispatcher. invoke logs the start, clears the view model's firstLaunch
 * flag, then asks StoredCredentialReader for a credential, but only while the fragment is attached
 * to an activity. A response, or null, goes to StoredCredentialRequest; a GetCredentialException
 * goes to CredentialFailureHandler. The request handler fills in and submits a saved password. The
 * failure handler records cancel analytics and focuses the login field when the user cancels, and
 * logs any other failure; both handlers act through the shared SignInComponent.
 */
package app.auth.otp2

import androidx.credentials.GetCredentialResponse as CredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.Fragment
import app.auth.loginuser.LoginUserViewModel
import app.analytics.info.AnalyticsInformation
import com.miroro.glass.auth.ui.signIn.StoredCredentialReader
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieves a stored passkey credential and handles the result,
 * or the retrieval failure, on the main dispatcher.
 */
class CredentialRetrievalCoroutine(
    private val credentialController: SignInComponent,
    private val passkeyInitData: PasskeyInitData?,
) {

    suspend fun invoke(): Unit {
        credentialController.logCredentialError("CredentialManager: start retrieving credential.")
        val fragment: Fragment = credentialController.fragment
        val passkeyViewModel: LoginUserViewModel = credentialController.signInViewModel
        // The flag is cleared before retrieval starts, so it stays false even when retrieval
        // throws or the fragment is detached.
        passkeyViewModel.firstLaunch = false

        try {
            // Retrieval runs on the caller's dispatcher and only the handlers are moved to Main.
            // Only GetCredentialException is caught, so any other exception from the reader
            // propagates out of invoke.
            val credentialResponse: CredentialResponse? = retrieveCredential(fragment, passkeyViewModel)
            // The handlers work on the fragment, its views and the controller, so they run on
            // Dispatchers.Main whatever thread retrieval finished on.
            withContext(Dispatchers.Main) {
                StoredCredentialRequest(
                    credential = credentialResponse,
                    controller = credentialController,
                ).invoke()
            }
        } catch (e: GetCredentialException) {
            withContext(Dispatchers.Main) {
                CredentialFailureHandler(
                    controller = credentialController,
                    failure = e,
                ).invoke()
            }
        }
    }

    private suspend fun retrieveCredential(
        fragment: Fragment,
        passkeyViewModel: LoginUserViewModel,
    ): CredentialResponse? {
        // Gives null without reading anything when the fragment has no activity, is not added or
        // is detached. For example, a fragment removed while the coroutine was suspended yields
        // null, which StoredCredentialRequest then ignores.
        return fragment.activity
            ?.takeIf { fragment.isAdded && !fragment.isDetached }
            ?.let {
                StoredCredentialReader(fragment).getStoredCredential()
            }
    }

    /**
     * Handles the result of a stored credential retrieval.
     */
    class StoredCredentialRequest(
        private val credential: CredentialResponse?,
        private val controller: SignInComponent,
    ) {
        suspend fun invoke(): Unit {
            // A null response returns without doing anything. A saved password signs in as the
            // credentials handed to the screen do: filled in, then validated and sent; any other
            // credential is only logged.
            if (credential == null) return
            val stored = credential.credential
            if (stored is PasswordCredential) {
                controller.prefillCredentials(SignInCredentials(loginId = stored.id, password = stored.password))
                controller.validateAndContinue()
            } else {
                controller.logCredentialError("CredentialManager - requestStoredCredentials(): null")
            }
        }
    }

    /**
     * Handles credential retrieval failures with analytics and UI feedback.
     */
    class CredentialFailureHandler(
        private val controller: SignInComponent,
        private val failure: GetCredentialException,
    ) {
        suspend fun invoke(): Unit {
            val pageEnum = PageEnum.signInOrCreateAccount
            // The result is discarded; the flow type is read again for the event below.
            controller.flowType
            when {
                // A user cancellation counts as a dismissal rather than an error: the analytics
                // launcher is bound, a "cancel" event is tracked, and focus moves to the
                // email-or-phone field so the user can type an identifier instead.
                failure is GetCredentialCancellationException -> {
                    val analyticsEvent = AnalyticsInformation(
                        pageEnum = pageEnum,
                        analyticsAttributes = listOf(Pair("flowType", controller.flowType)),
                    )
                    // The launcher carrying the page and flowType attribute is bound to the
                    // fragment before the cancel event is tracked on that same fragment.
                    ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(
                        controller.fragment,
                        OneTapEventLauncher(analyticsEvent),
                    )
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(
                        controller.fragment,
                        "cancel",
                        OneTapAnalyticsBuilder(controller),
                    )
                    controller.getEmailOrPhoneTextField().requestFocus()
                }
                else -> {
                    controller.logCredentialError(
                        "CredentialManager - requestStoredCredentials(): Unsuccessful credential request. $failure",
                    )
                }
            }
        }
    }
}
