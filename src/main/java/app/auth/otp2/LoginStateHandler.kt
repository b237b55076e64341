/*
 * Turns login UI states into form state and navigation for LoginFragment. A loading state enables
 * the form and clears the error fields. Any other state disables the form, and an ErrorResult also
 * has its wrapped result unpacked: success data is cast to LoginOptionsResult and routed, while an
 * error is cast to ApiError and passed to the fragment's failure handlers. Routing chooses a path
 * from a preference field, resets the auth session, records a login source, then either launches
 * the sign-in component or calls the auth navigator, depending on fragment switches. Routing
 * usually ends by clearing the sheet arguments and tracking a sign-in success event.
 */
package app.auth.otp2

import app.result.Result2
import app.result.LoadingState
import app.result.ErrorResult
import app.result.ApiError
import auth.mapper.AuthMethod
import auth.mapper.CredentialType

import app.auth.listeners.PasskeyActions
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.navigation5.SignInActions
import app.styledtext.StringsHelper
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.domain.rest.ServerError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.LoginBaseFragment
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import glass.platform.NetworkConnectionFailure
import forgotpassword.OtpGenerateContextFactory

/**
 * Reacts to login UI state changes for [LoginFragment]:
 * loading, loaded login options (success or failure) and every other state.
 */
class LoginStateHandler(
    private val fragment: LoginFragment,
) : Function1<Result2<*>, Unit> {

    override fun invoke(state: Result2<*>) {
        when (state) {
            is LoadingState -> {
                fragment.setFormEnabled(true)
                fragment.showErrorFields(null)
            }
            else -> {
                // An ErrorResult is the only state that carries login options, so it is the only
                // one that triggers routing. The form is disabled for every non-loading state,
                // including after routing.
                if (state is ErrorResult<*>) {
                    fragment.setFormEnabled(false)
                    handleLoginOptionsLoaded(state)
                }
                fragment.setFormEnabled(false)
            }
        }
    }

    private fun handleLoginOptionsLoaded(
        state: ErrorResult<*>,
    ) {
        // isSuccess chooses between data and error. Both casts are unchecked, so a payload of
        // another type throws ClassCastException instead of being routed.
        val result = state.result
        if (result.isSuccess()) {
            handleSuccess(result.data as LoginOptionsResult)
        } else {
            handleFailure(result.error as ApiError)
        }
    }

    private fun handleSuccess(result: LoginOptionsResult) {
        // Two separate routings follow. With the flow switch on, the factor comes from
        // loginPreference; with it off, from signInPreference, and only that branch handles
        // LOGIN_ASK.
        val isNewOtpFlow = LoginBaseFragment.isSignInFlowEnabled()

        if (isNewOtpFlow) {
            // The shared AuthComponent is logged out, its flow reset, navigated back and its state
            // restored, in that order. The switch-off branch below only logs out and resets.
            val component = ApiRegistry.requireApi(AuthComponent::class.java)
            component.logout()
            component.resetFlow()
            component.navigateBack()
            component.restoreState()
            val signInSession = ApiRegistry.requireApi(PasskeyActions::class.java)
            LoginBaseFragment.isOmniPasskeyAvailable()
            // The passkey loading indicator is hidden only in this branch, before any routing.
            signInSession.hideLoading()

            // loginPreference is a CredentialType. Values other than the four handled fall to the
            // empty else, so only clearSheetArgs and success tracking follow.
            val authType = result.loginPreference
            when (authType) {
                CredentialType.PASSWORD -> {
                    AuthBaseFragment.resetSession("active")
                    // For example, hasMoreAuthenticationFactor true sets the source "2fa"; false
                    // sets "password".
                    fragment.setLoginSource(if (result.hasMoreAuthenticationFactor) "2fa" else "password")
                    // Each preference makes the same split. With the sign-in option switch on, the
                    // sign-in component is launched with the options result and page analytics.
                    // With it off, the auth navigator opens the matching screen.
                    if (fragment.isSignInOptionEnabled()) {
                        fragment.launchSignInComponentFromLegacyLoginOption(
                            loginId = fragment.getUserLoginId(),
                            password = fragment.getAuthType(),
                            loginOptions = result,
                            passwordAnalyticsData = OtpAuthAnalyticsData(
                                pageName = PageEnum.enterPassword,
                                mainCtaAnalyticsName = "signIn",
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                    } else {
                        fragment.authNavigator.startSignIn(
                            fragment.getUserLoginId(),
                            fragment.getAuthType(),
                            null,
                            result.hasMoreAuthenticationFactor,
                        )
                    }
                }
                CredentialType.PHONE_OTP -> {
                    AuthBaseFragment.resetSession("active")
                    fragment.setLoginSource("phoneOtp")
                    if (fragment.isSignInOptionEnabled()) {
                        // The OTP launch passes OTP analytics for the verification-code page and
                        // no password argument.
                        fragment.launchSignInComponentFromLegacyLoginOption(
                            loginId = fragment.getUserLoginId(),
                            loginOptions = result,
                            otpAnalyticsData = OtpAuthAnalyticsData(
                                pageName = PageEnum.enterVerificationCode,
                                mainCtaAnalyticsName = "signIn",
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                    } else {
                        // This opens passwordless verification with the last four digits of the
                        // login phone; the second argument is null.
                        fragment.authNavigator.startVerification(
                            fragment.getUserLoginId(),
                            null,
                            result.loginPhoneLastFour,
                            VerificationType.PASSWORD_LESS,
                            "passwordless",
                        )
                    }
                }
                CredentialType.CHOICE -> {
                    AuthBaseFragment.resetSession("active")
                    fragment.setLoginSource("choice")
                    // CHOICE has three outcomes: the component launch; password sign-in when OTP
                    // sign-in is not enabled for this result; otherwise passwordless sign-in using
                    // authPreferenceV2 and both OTP channel flags.
                    if (fragment.isSignInOptionEnabled()) {
                        fragment.launchSignInComponentFromLegacyLoginOption(
                            loginId = fragment.getUserLoginId(),
                            password = fragment.getAuthType(),
                            loginOptions = result,
                            passwordAnalyticsData = OtpAuthAnalyticsData(
                                pageName = PageEnum.signInOption,
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                    } else if (!LoginFragment.isSignInWithOtpEnabled(result)) {
                        fragment.authNavigator.startSignIn(
                            fragment.getUserLoginId(),
                            fragment.getAuthType(),
                            null,
                            result.hasMoreAuthenticationFactor,
                        )
                    } else {
                        SignInActions.startPasswordlessSignIn(
                            fragment.authNavigator,
                            fragment.getUserLoginId(),
                            result.loginPhoneLastFour,
                            result.authPreferenceV2,
                            fragment.getAuthType(),
                            result.canUsePhoneOTP,
                            result.canUseEmailOTP,
                        )
                    }
                }
                CredentialType.UNKNOWN -> {
                    // An unknown preference resets the session with "unknown" instead of "active".
                    AuthBaseFragment.resetSession("unknown")
                    fragment.setLoginSource("unknown")
                    // The identity login switch takes priority over the sign-in option switch for
                    // accounts of unknown preference.
                    if (LoginBaseFragment.isNewFlowEnabled()) {
                        fragment.authNavigator.openIdentityLogin(fragment.resolveLoginIdentifier(null))
                    } else if (fragment.isSignInOptionEnabled()) {
                        fragment.launchSignInComponentFromLegacyLoginOption(
                            loginId = fragment.getUserLoginId(),
                            password = fragment.getAuthType(),
                            loginOptions = result,
                            passwordAnalyticsData = OtpAuthAnalyticsData(
                                pageName = PageEnum.enterPassword,
                                mainCtaAnalyticsName = "signIn",
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                    } else {
                        fragment.authNavigator.startSignIn(
                            fragment.getUserLoginId(),
                            fragment.getAuthType(),
                            null,
                            result.hasMoreAuthenticationFactor,
                        )
                    }
                }
                else -> {}
            }
            // Runs after every switch-on routing, including the empty else.
            fragment.clearSheetArgs()
        } else {
            // Sign-in flow switch is off: route by the sign-in preference
            val loginPhoneLastFour = result.loginPhoneLastFour
            // Only logout and resetFlow run here. There is no navigateBack, restoreState or
            // loading hide as in the switch-on branch.
            val component = ApiRegistry.requireApi(AuthComponent::class.java)
            component.logout()
            component.resetFlow()

            // signInPreference is an AuthMethod. Unmatched values fall to the empty else and go on
            // to clearSheetArgs and success tracking.
            val signInPref = result.signInPreference
            when (signInPref) {
                AuthMethod.PASSWORD -> {
                    AuthBaseFragment.resetSession("active")
                    // Same rule as the switch-on branch: "2fa" when more factors are needed,
                    // otherwise "password".
                    fragment.setLoginSource(if (result.hasMoreAuthenticationFactor) "2fa" else "password")
                    if (fragment.isSignInOptionEnabled()) {
                        fragment.launchSignInComponentFromLegacyLoginOption(
                            loginId = fragment.getUserLoginId(),
                            password = fragment.getAuthType(),
                            loginOptions = result,
                            passwordAnalyticsData = OtpAuthAnalyticsData(
                                pageName = PageEnum.enterPassword,
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                    } else {
                        fragment.authNavigator.startSignIn(
                            fragment.getUserLoginId(),
                            fragment.getAuthType(),
                            null,
                            result.hasMoreAuthenticationFactor,
                        )
                    }
                }
                AuthMethod.PHONE_OTP -> {
                    AuthBaseFragment.resetSession("active")
                    fragment.setLoginSource("phoneOtp")
                    if (fragment.isSignInOptionEnabled()) {
                        fragment.launchSignInComponentFromLegacyLoginOption(
                            loginId = fragment.getUserLoginId(),
                            loginOptions = result,
                            otpAnalyticsData = OtpAuthAnalyticsData(
                                pageName = PageEnum.enterVerificationCode,
                                mainCtaAnalyticsName = "signIn",
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                    } else {
                        fragment.authNavigator.startVerification(
                            fragment.getUserLoginId(),
                            null,
                            result.loginPhoneLastFour,
                            VerificationType.PASSWORD_LESS,
                            "passwordless",
                        )
                    }
                }
                AuthMethod.CHOICE -> {
                    AuthBaseFragment.resetSession("active")
                    fragment.setLoginSource("choice")
                    // Without a phone number ending nothing is launched for a choice
                    // preference; the session reset and login source above still apply.
                    when {
                        loginPhoneLastFour != null -> {
                            if (fragment.isSignInOptionEnabled()) {
                                fragment.launchSignInComponentFromLegacyLoginOption(
                                    loginId = fragment.getUserLoginId(),
                                    password = fragment.getAuthType(),
                                    loginOptions = result,
                                    passwordAnalyticsData = OtpAuthAnalyticsData(
                                        pageName = PageEnum.signInOption,
                                        additionalAttributes = LoginFragment.getFlowParams(),
                                    ),
                                )
                            } else {
                                // This path uses authPreference rather than authPreferenceV2. It
                                // passes false for the email OTP flag where the switch-on branch
                                // passes canUseEmailOTP.
                                val authPref = result.authPreference
                                // loginPhoneLastFour is known to be non-null here because of the
                                // enclosing when condition.
                                SignInActions.startPasswordlessSignIn(
                                    fragment.authNavigator,
                                    fragment.getUserLoginId(),
                                    loginPhoneLastFour,
                                    authPref,
                                    fragment.getAuthType(),
                                    result.canUsePhoneOTP,
                                    false,
                                )
                            }
                        }
                    }
                }
                AuthMethod.UNKNOWN -> {
                    // As in the switch-on branch, the identity login switch is checked before the
                    // sign-in option switch.
                    AuthBaseFragment.resetSession("unknown")
                    fragment.setLoginSource("unknown")
                    if (LoginBaseFragment.isNewFlowEnabled()) {
                        fragment.authNavigator.openIdentityLogin(fragment.resolveLoginIdentifier(null))
                    } else if (fragment.isSignInOptionEnabled()) {
                        fragment.launchSignInComponentFromLegacyLoginOption(
                            loginId = fragment.getUserLoginId(),
                            password = fragment.getAuthType(),
                            loginOptions = result,
                            passwordAnalyticsData = OtpAuthAnalyticsData(
                                pageName = PageEnum.enterPassword,
                                mainCtaAnalyticsName = "signIn",
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                    } else {
                        fragment.authNavigator.startSignIn(
                            fragment.getUserLoginId(),
                            fragment.getAuthType(),
                            null,
                            result.hasMoreAuthenticationFactor,
                        )
                    }
                }
                AuthMethod.LOGIN_ASK -> {
                    AuthBaseFragment.resetSession("active")
                    // Earlier errors are cleared first, so the alert shown below when no step-up
                    // context can be built stays shown.
                    fragment.showErrorFields(null)
                    if (fragment.isSignInOptionEnabled()) {
                        // Without an identifier nothing else is done for this result
                        val identifier = fragment.resolveLoginIdentifier(null) ?: return
                        // A null context from the factory leads to the generic OTP failure alert.
                        // A non-null one starts the OTP step with a null second argument.
                        val otpContext = OtpGenerateContextFactory.createForResult(
                            identifier,
                            result,
                            OtpAuthAnalyticsData(
                                additionalAttributes = LoginFragment.getFlowParams(),
                            ),
                        )
                        if (otpContext != null) {
                            fragment.startMelleRo(otpContext, null)
                        } else {
                            // The same text is shown in the alert and passed to
                            // trackLoginOptionsFailure with SomethingWentWrong(null), so the
                            // tracked failure matches what the user saw.
                            val message = StringsHelper.getString(R.string.bz_generic_otp_failure_text)
                            fragment.showAlert(message = message)
                            fragment.trackLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), message)
                        }
                    } else {
                        // With the switch off, the authenticator login opens with the view model's
                        // signInContext instead of building an OTP context here.
                        SignInActions.openAuthenticatorLogin(
                            fragment.authNavigator,
                            fragment.getUserLoginId(),
                            fragment.getViewModel().signInContext,
                        )
                    }
                }
                else -> {}
            }
            // Reached on every switch-off path except the early return when LOGIN_ASK has no
            // identifier.
            fragment.clearSheetArgs()
        }
        // Tracked once for either branch after routing. Only the LOGIN_ASK early return skips it.
        fragment.trackSignInSuccess("validateEmail", "GetLoginOptionsQuery")
    }

    /**
     * Every failure first sets the login source to "unknown", so a source recorded by an earlier
     * success does not carry over.
     */
    private fun handleFailure(failure: ApiError) {
        fragment.setLoginSource("unknown")
        // Server errors go to the server handler, lost connectivity is announced as "No network
        // connection", auth failures go to handleAuthFailure2, and anything else gets the generic
        // handler.
        when (failure) {
            is ServerError -> fragment.handleServerError(failure)
            is NetworkConnectionFailure<*> -> fragment.announceAndLog("No network connection")
            is AuthFailure -> {
                if (failure is AuthFailure.SilentSignInAuthFailure) {
                    // A silent sign-in failure is shown only when it wraps an inner failure and
                    // also carries login options; the inner failure is what gets handled. For
                    // example, with loginOptions null nothing is shown, and only the performance
                    // tracker reset follows.
                    failure.failure?.takeIf { failure.loginOptions != null }?.let {
                        fragment.handleAuthFailure2(it)
                    }
                } else {
                    fragment.handleAuthFailure2(failure)
                }
            }
            else -> fragment.handleGenericFailure()
        }
        // Runs after every failure branch, including a silent failure that showed nothing.
        fragment.performanceTracker.reset()
    }
}
