/*
 * Handles each state of the sign-in component's login-options request. A loading state disables
 * the inputs and clears the alert; every other state ends by re-enabling them. A result state
 * first either routes to a sign-in flow or reports the failure. On success, routing follows
 * loginPreference when either feature pair is on, and signInPreference otherwise. Most branches
 * reset the view model's phone state, set a session label, launch the matching screen and clear
 * the stored auth args. Success also records analytics and performance phases; failures are split
 * into no-network, auth and generic cases.
 */
package app.auth.otp2

import living.design.widget.Alert
import app.result.Result2
import app.result.LoadingState
import app.result.ErrorResult

import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData

/**
 * Observer for LoginOptions UI state in SignInComponent.
 *
 * Handles: LoginLoading, LoginOptionsLoaded (routing by loginPreference or
 * signInPreference, LoginAsk, success analytics), LoginFailed (network, auth, generic).
 *
 * All class-owned fields accessed via explicit receiver.
 */
class LoginOptionsObserver(
    private val receiver: app.auth.otp2.SignInComponent,
) : Function1<Result2<*>, Unit> {

    /**
     * Loading is matched first. Every other state reaches the final loading-off call at the
     * bottom, so a state that is neither loading nor a result still re-enables the inputs.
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
                    val perfTracker = receiver.performanceTracker
                    val vmInstance = receiver.signInViewModel

                    if (asyncResult.isSuccess()) {
                        // A success whose data is not a LoginOptionsResult makes this cast throw
                        // ClassCastException.
                        val lor = asyncResult.data as LoginOptionsResult

                        // Either feature combination routes by loginPreference instead of signInPreference
                        val sdm = app.di.service.ServiceLocatorKt.provide()
                        // Example: isGcnEnabled true, isGcnSignInEnabled false and
                        // isGcnSilentLoginEnabled true still gives true through the second pair;
                        // isGcnEnabled false gives false either way.
                        val isGcnSilentFlow = (sdm.isGcnEnabled() && sdm.isGcnSignInEnabled()) ||
                            app.di.service.ServiceLocatorKt.provide().let { it.isGcnEnabled() && it.isGcnSilentLoginEnabled() }

                        // Session label for the password flow when no further authentication
                        // factor is required.
                        val authPreference = "password"
                        val repo = receiver.authRepository

                        if (isGcnSilentFlow) {
                            val authCompApi = app.module3.ApiRegistry.requireApi(app.auth2.AuthComponent::class.java)
                            val isSilentLogin = lor.canUseEmailOTP
                            // This auth-component sequence runs only on the loginPreference path;
                            // the signInPreference path below launches flows without calling it.
                            authCompApi.logout()
                            authCompApi.resetFlow()
                            authCompApi.clearSession()
                            authCompApi.restoreState()

                            val passkeyActions = app.module3.ApiRegistry.requireApi(app.auth.listeners.PasskeyActions::class.java)

                            val shouldShowPasskey = app.di.service.ServiceLocatorKt.provide().isPasskeyEnabled()
                            if (shouldShowPasskey) {
                                android.os.Build.VERSION.SDK_INT
                            }
                            // Passkey loading is hidden on this path whether or not passkeys are
                            // enabled.
                            passkeyActions.hideLoading()

                            // Route to flow based on loginPreference
                            when (lor.loginPreference) {
                                auth.mapper.CredentialType.PASSWORD -> {
                                    vmInstance.resetPhoneOmniState("active")

                                    // "2fa" is chosen only when hasMoreAuthenticationFactor is
                                    // exactly true; null or false gives "password".
                                    vmInstance.refreshSession(
                                        if (lor.hasMoreAuthenticationFactor == true) "2fa" else authPreference
                                    )

                                    val input = receiver.getInputText()
                                    val signInToken = receiver.password
                                    val factors = lor
                                    val passwordAnalytics = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.enterPassword,
                                        mainCtaAnalyticsName = "signIn",
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                    // Positional call: input text, current password, the options
                                    // result and the password-page analytics.
                                    receiver.launchLegacySignInComponent(input, signInToken, factors, passwordAnalytics)
                                }

                                auth.mapper.CredentialType.PHONE_OTP -> {
                                    vmInstance.resetPhoneOmniState("active")

                                    vmInstance.refreshSession("phoneOtp")

                                    // No sign-in token; the analytics go to the OTP analytics parameter
                                    val input = receiver.getInputText()
                                    val factors = lor
                                    val phoneOtpAnalytics = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.enterVerificationCode,
                                        mainCtaAnalyticsName = "signIn",
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                    receiver.launchLegacySignInComponent(input, result = factors, failureAnalyticsData = phoneOtpAnalytics)
                                }

                                // Unlike the password and OTP branches, the choice analytics carry
                                // no main call-to-action name.
                                auth.mapper.CredentialType.CHOICE -> {
                                    vmInstance.resetPhoneOmniState("active")

                                    vmInstance.refreshSession("choice")

                                    val input = receiver.getInputText()
                                    val signInToken = receiver.password
                                    val factors = lor
                                    val choiceAnalytics = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.signInOption,
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                    receiver.launchLegacySignInComponent(input, signInToken, factors, choiceAnalytics)
                                }

                                // Unknown credentials skip the sign-in component and hand the
                                // built identifier to the repository's identity login instead.
                                auth.mapper.CredentialType.UNKNOWN -> {
                                    vmInstance.resetPhoneOmniState("unknown")
                                    vmInstance.refreshSession("unknown")

                                    repo.openIdentityLogin(receiver.buildLoginIdentifier())
                                }

                                else -> {}
                            }

                            // Cleared after every loginPreference value, including ones matched by
                            // else that launch nothing.
                            receiver.clearAuthArgs()
                        } else {
                            // Read once before routing; only the CHOICE branch uses it.
                            val phoneLastFour = lor.loginPhoneLastFour

                            // Route to flow based on signInPreference
                            when (lor.signInPreference) {
                                // On this path the password analytics have no main call-to-action
                                // name, unlike the loginPreference password branch.
                                auth.mapper.AuthMethod.PASSWORD -> {
                                    vmInstance.resetPhoneOmniState("active")
                                    vmInstance.refreshSession(
                                        if (lor.hasMoreAuthenticationFactor == true) "2fa" else authPreference
                                    )

                                    val input = receiver.getInputText()
                                    val signInToken = receiver.password
                                    val factors = lor
                                    val passwordAnalytics = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.enterPassword,
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                    receiver.launchLegacySignInComponent(input, signInToken, factors, passwordAnalytics)
                                    // Args are cleared inside each branch here, so a
                                    // signInPreference matched by else leaves them in place.
                                    receiver.clearAuthArgs()
                                }

                                auth.mapper.AuthMethod.PHONE_OTP -> {
                                    vmInstance.resetPhoneOmniState("active")
                                    vmInstance.refreshSession("phoneOtp")

                                    val input = receiver.getInputText()
                                    val factors = lor
                                    val otpAnalytics = OtpAuthAnalyticsData(
                                        pageName = com.miroro.analytics.schema.PageEnum.enterVerificationCode,
                                        mainCtaAnalyticsName = "signIn",
                                        additionalAttributes = receiver.buildFlowParams()
                                    )
                                    // Named arguments skip the sign-in token, as in the
                                    // loginPreference OTP branch.
                                    receiver.launchLegacySignInComponent(input, result = factors, failureAnalyticsData = otpAnalytics)
                                    receiver.clearAuthArgs()
                                }

                                auth.mapper.AuthMethod.CHOICE -> {
                                    vmInstance.resetPhoneOmniState("active")
                                    vmInstance.refreshSession("choice")

                                    // When loginPhoneLastFour is null the session label has
                                    // already been set to "choice" even though no screen is
                                    // launched.
                                    if (phoneLastFour != null) {
                                        val input = receiver.getInputText()
                                        val signInToken = receiver.password
                                        val factors = lor
                                        val choiceAnalytics = OtpAuthAnalyticsData(
                                            pageName = com.miroro.analytics.schema.PageEnum.signInOption,
                                            additionalAttributes = receiver.buildFlowParams()
                                        )
                                        receiver.launchLegacySignInComponent(input, signInToken, factors, choiceAnalytics)
                                    }
                                    // else: no launch, just falls through to clearAuthArgs
                                    receiver.clearAuthArgs()
                                }

                                auth.mapper.AuthMethod.UNKNOWN -> {
                                    vmInstance.resetPhoneOmniState("unknown")
                                    vmInstance.refreshSession("unknown")

                                    // Same hand-off to identity login as the loginPreference
                                    // UNKNOWN branch, followed by clearing the args.
                                    repo.openIdentityLogin(receiver.buildLoginIdentifier())
                                    receiver.clearAuthArgs()
                                }

                                auth.mapper.AuthMethod.LOGIN_ASK -> {
                                    // Builds the step-up context for the identifier and shows it, or an error alert
                                    vmInstance.resetPhoneOmniState("active")

                                    // Unlike the other branches, LOGIN_ASK sets no session label.
                                    // When buildLoginIdentifier returns null, nothing else happens
                                    // here: no step-up screen, no alert, and the auth args stay.
                                    val buildEmail = receiver.buildLoginIdentifier()
                                    if (buildEmail != null) {
                                        val inputEmail = buildEmail

                                        val loginAskAnalytics = OtpAuthAnalyticsData(
                                            additionalAttributes = receiver.buildFlowParams()
                                        )

                                        // A null context from the factory leads to the error alert
                                        // and failure log below instead of the step-up screen.
                                        val loginAskContext = forgotpassword.OtpGenerateContextFactory.createForResult(inputEmail, lor, loginAskAnalytics)
                                        // An earlier alert is cleared before either outcome, so
                                        // the error alert of the null-context case stays shown.
                                        app.ui2.AccessibilityHelpers.clearAlert(binding.alert)
                                        if (loginAskContext != null) {
                                            receiver.observeMelleRo(loginAskContext, null)
                                        } else {
                                            val errorMsg = app.styledtext.StringsHelper.getString(R.string.auth2_something_went_wrong_error_message)
                                            app.ui2.AccessibilityHelpers.showAlert(binding.alert, errorMsg, Alert.AlertType.ALERT_ERROR, null, true)
                                            val afm = com.miroro.glass.auth.domain.AuthFailure.SomethingWentWrong(null)
                                            // The failure is logged as SomethingWentWrong with a
                                            // null cause, together with the shown message.
                                            receiver.logLoginOptionsFailure(afm, errorMsg)
                                        }

                                        receiver.clearAuthArgs()
                                    }
                                }

                                else -> {}
                            }
                        }

                        // Track success analytics
                        val eventParams = ArrayList<Pair<String, Any>>()
                        // map analytics params to string values
                        val analyticsParams = receiver.buildAnalyticsParams()
                        // Values are turned into strings before tracking; for example a Boolean
                        // true becomes "true".
                        eventParams.addAll(analyticsParams.map { (k, v) -> k to v.toString() })
                        // The network phase is recorded before the render phase starts, so the two
                        // timings do not overlap.
                        perfTracker.recordPhase("networkCall")
                        perfTracker.startPhase("renderPage")
                        eventParams.add("gqlOperationName" to "GetLoginOptionsQuery")
                        eventParams.add("status" to "success")
                        val accountContext = app.auth.util.ContextNames.accountContext
                        eventParams.add("ctx" to "account")
                        // The event always reports success for GetLoginOptionsQuery under the
                        // account context, whichever routing branch ran.
                        app.auth.util.AnalyticsTracker.trackEvent("validateEmail", eventParams)
                        // Performance is tracked after the analytics event, using the phases set
                        // just above.
                        receiver.trackSignInPerformance(perfTracker, "GetLoginOptionsQuery")
                    } else {
                        val error = asyncResult.error

                        // The session label becomes "unknown" for every failure, before the
                        // failure is classified.
                        vmInstance.refreshSession("unknown")

                        // A network failure is only announced for accessibility: no alert is shown
                        // and no performance or error event is tracked.
                        if (error is glass.platform.NetworkConnectionFailure<*>) {
                            fragment.view?.let { v ->
                                app.ui2.AccessibilityHelpers.announceMessage(v, app.styledtext.StringsHelper.getString(R.string.auth2_no_network_error_sub_title))
                            }
                        } else if (error is com.miroro.glass.auth.domain.AuthFailure) {
                            val afm = error
                            // The wrapped failure, not the wrapper, is passed on for silent
                            // sign-in failures.
                            if (afm is com.miroro.glass.auth.domain.AuthFailure.SilentSignInAuthFailure) {
                                // Only handled when both the wrapped failure and the login options are present
                                val failure = afm.failure
                                // If either part is null, the failure gets no alert or handling,
                                // though the tracker is still reset below.
                                if (failure != null && afm.loginOptions != null) {
                                    receiver.handleLoginOptionsFailure(failure)
                                }
                            } else {
                                // Any other auth failure goes straight to the component's failure
                                // handler.
                                receiver.handleLoginOptionsFailure(afm)
                            }
                        } else {
                            // Generic failure
                            val errorMsg = app.styledtext.StringsHelper.getString(R.string.auth2_something_went_wrong_error_message)
                            app.ui2.AccessibilityHelpers.showAlert(binding.alert, errorMsg, Alert.AlertType.ALERT_ERROR, null, true)
                            // Only the generic branch tracks performance with the error and logs
                            // an error event keyed by AuthFailureMapper.
                            receiver.trackSignInPerformance(perfTracker, "GetLoginOptionsQuery", error = error)
                            app.auth.otp2.SignInComponent.logSignInErrorEvent(
                                error, errorMsg,
                                app.auth.util.AuthFailureMapper.toErrorKey(error),
                                "GetLoginOptionsQuery", null
                            )
                        }
                        // The tracker is reset after every failure kind; the success path records
                        // and tracks its phases instead.
                        perfTracker.reset()
                    }
                }
                // Runs for every non-loading state, after any flow launch or alert above.
                fragment.view?.let {
                    app.ui2.AccessibilityHelpers.setLoading(it, false, receiver.getInputViews())
                }
            }
        }
    }
}
