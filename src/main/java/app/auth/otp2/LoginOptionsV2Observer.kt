/*
 * Handles each state of the version-two login-options request. Loading disables the inputs and
 * clears the alert; every other state ends by re-enabling them. A success always logs out and
 * resets the flow of the auth component and hides passkey loading. It then routes by
 * loginPreference to launchSignInComponentFromLoginOption or to identity login, and finally clears
 * the auth args. A failure goes to showAuthFailure, except no-network, which is only announced; no
 * analytics or performance phases are recorded here.
 */
package app.auth.otp2

import app.result.Result2
import app.result.LoadingState
import app.result.ErrorResult

import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

/**
 * Observer for LoginOptionsV2 UI state in SignInComponent.
 *
 * Handles: LoginLoading, LoginOptionsLoaded (V2 routing:
 * PASSWORD, PHONEOTP, CHOICE, UNKNOWN), LoginFailed.
 *
 * All class-owned fields accessed via explicit receiver.
 *
 * Error routing:
 *   NoNetworkFailure: network announcement
 *   SilentSignInAuthFailureV2: showAuthFailure with the wrapped failure, if login options are present
 *   Other: showAuthFailure
 */
class LoginOptionsV2Observer(
    private val receiver: app.auth.otp2.SignInComponent,
) : Function1<Result2<*>, Unit> {

    /**
     * Loading is matched first. Every other state reaches the loading-off call at the bottom, even
     * one that is neither loading nor a result.
     */
    override fun invoke(state: Result2<*>) {
        val fragment = receiver.fragment
        val binding = receiver.binding
        when (state) {
            is LoadingState -> {
                // fragment.view is null when no view exists, so the loading toggle is skipped
                // then, while the alert is still cleared.
                fragment.view?.let {
                    app.ui2.AccessibilityHelpers.setLoading(it, true, receiver.getInputViews())
                }
                app.ui2.AccessibilityHelpers.clearAlert(binding.alert)
            }
            else -> {
                if (state is ErrorResult<*>) {
                    fragment.view?.let {
                        app.ui2.AccessibilityHelpers.setLoading(it, false, receiver.getInputViews())
                    }
                    val asyncResult = state.result
                    val vmInstance = receiver.signInViewModel

                    if (asyncResult.isSuccess()) {
                        // A success whose data is not a LoginOptionsResultV2 makes this cast throw
                        // ClassCastException.
                        val lor = asyncResult.data as LoginOptionsResultV2

                        val authCompApi = app.module3.ApiRegistry.requireApi(app.auth2.AuthComponent::class.java)
                        val isSilentLogin = lor.canUseEmailOTP

                        // Only logout and resetFlow run here; the session is neither cleared nor
                        // restored on this path.
                        authCompApi.logout()
                        authCompApi.resetFlow()

                        val passkeyActions = app.module3.ApiRegistry.requireApi(app.auth.listeners.PasskeyActions::class.java)
                        val isPasskeyAvailable = app.di.service.ServiceLocatorKt.provide().isPasskeyEnabled()
                        if (isPasskeyAvailable) {
                            android.os.Build.VERSION.SDK_INT
                        }
                        // Passkey loading is hidden whether or not passkeys are enabled.
                        passkeyActions.hideLoading()

                        // Route to flow based on loginPreference
                        when (lor.loginPreference) {
                            auth.mapper.CredentialType.PASSWORD -> {
                                vmInstance.resetPhoneOmniState("active")
                                // "2fa" only when hasMoreAuthenticationFactor is exactly true;
                                // null or false gives "password".
                                vmInstance.refreshSession(
                                    if (lor.hasMoreAuthenticationFactor == true) "2fa" else "password"
                                )
                                receiver.launchSignInComponentFromLoginOption(
                                    loginId = receiver.password,
                                    result = lor,
                                    analyticsData = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.enterPassword,
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                )
                            }

                            auth.mapper.CredentialType.PHONE_OTP -> {
                                vmInstance.resetPhoneOmniState("active")

                                vmInstance.refreshSession("phoneOtp")

                                // No sign-in token; the analytics go to the OTP analytics parameter
                                receiver.launchSignInComponentFromLoginOption(
                                    result = lor,
                                    failureAnalyticsData = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.enterVerificationCode,
                                        mainCtaAnalyticsName = "signIn",
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                )
                            }

                            auth.mapper.CredentialType.CHOICE -> {
                                vmInstance.resetPhoneOmniState("active")
                                vmInstance.refreshSession("choice")
                                // The choice analytics carry no main call-to-action name, unlike
                                // the OTP branch.
                                receiver.launchSignInComponentFromLoginOption(
                                    loginId = receiver.password,
                                    result = lor,
                                    analyticsData = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.signInOption,
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                )
                            }

                            auth.mapper.CredentialType.UNKNOWN -> {
                                vmInstance.resetPhoneOmniState("unknown")
                                vmInstance.refreshSession("unknown")

                                // Unknown credentials skip the sign-in component and go to the
                                // repository's identity login with the built identifier.
                                receiver.authRepository.openIdentityLogin(receiver.buildLoginIdentifier())
                            }

                            else -> {}
                        }

                        // Cleared after every loginPreference value, including ones matched by
                        // else that launch nothing.
                        receiver.clearAuthArgs()
                    } else {
                        val error = asyncResult.error
                        // A no-network failure is only announced and, unlike every other failure,
                        // leaves the session label unchanged.
                        if (error is glass.platform.networking.util.NoNetworkFailure) {
                            fragment.view?.let { v ->
                                app.ui2.AccessibilityHelpers.announceMessage(v, app.styledtext.StringsHelper.getString(R.string.auth2_no_network_error_sub_title))
                            }
                        } else {
                            vmInstance.refreshSession("unknown")
                            if (error is com.miroro.glass.auth.domain.AuthFailure.SilentSignInAuthFailureV2) {
                                // Only handled when both the wrapped failure and the login options are present
                                val failure = error.failure
                                // If either part is null, nothing is shown for this failure.
                                if (failure != null && error.loginOptions != null) {
                                    receiver.showAuthFailure(failure)
                                }
                            } else {
                                // Any other error, auth-related or not, is passed to
                                // showAuthFailure as it is.
                                receiver.showAuthFailure(error)
                            }
                        }
                    }
                }
                // Runs for every non-loading state, after any flow launch or failure handling
                // above.
                fragment.view?.let {
                    app.ui2.AccessibilityHelpers.setLoading(it, false, receiver.getInputViews())
                }
            }
        }
    }
}
