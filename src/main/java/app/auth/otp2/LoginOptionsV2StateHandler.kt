/*
 * Reacts to each state of the login options request on the login fragment. A loading state enables
 * the form and clears error fields. An ErrorResult is split by success: success logs out, resets
 * the flow, hides passkey loading, routes by login preference and clears sheet arguments. Failure
 * announces a missing network or shows the auth failure. Every non-loading state ends with the
 * form disabled.
 */
package app.auth.otp2

import app.auth.listeners.PasskeyActions
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.LoginBaseFragment
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import glass.platform.networking.util.NoNetworkFailure

class LoginOptionsV2StateHandler(private val receiver: LoginFragment) : Function1<Result2<*>, Unit> {
    public override fun invoke(state: Result2<*>) {
        if (state is LoadingState) {
            receiver.setFormEnabled(true)
            receiver.showErrorFields(null)
        } else {
            if (state is ErrorResult) {
                receiver.setFormEnabled(false)
                val result = state.result
                if (result.isSuccess()) {
                    // A successful result must hold LoginOptionsResultV2, or the cast throws.
                    val data = result.data as LoginOptionsResultV2
                    val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
                    val isGDPREngine = data.canUseEmailOTP
                    // Runs before routing, so every branch launches with the session logged out
                    // and the flow reset.
                    authComponent.logout()
                    authComponent.resetFlow()
                    val passkeyActions = ApiRegistry.requireApi(PasskeyActions::class.java)
                    LoginBaseFragment.isOmniPasskeyAvailable()
                    passkeyActions.hideLoading()
                    // Dispatch on the position of the login preference in its enum
                    when (data.loginPreference.ordinal) {
                        // Routing depends on enum declaration order, so reordering the preference
                        // enum changes the branch. Ordinal 0 reports 2fa when more factors exist,
                        // else password, and tracks the password entry page.
                        0 -> {
                            AuthBaseFragment.resetSession("active")
                            receiver.setLoginSource(if (data.hasMoreAuthenticationFactor) "2fa" else "password")
                            receiver.launchSignInComponentFromLoginOption(receiver.getAuthType(), data, passwordAnalyticsData = OtpAuthAnalyticsData(PageEnum.enterPassword, additionalAttributes = LoginFragment.getFlowParams()))
                        }
                        // Ordinal 1 passes a null auth type and OTP analytics for the verification
                        // code page.
                        1 -> {
                            AuthBaseFragment.resetSession("active")
                            receiver.setLoginSource("phoneOtp")
                            receiver.launchSignInComponentFromLoginOption(null, data, otpAnalyticsData = OtpAuthAnalyticsData(PageEnum.enterVerificationCode, "signIn", additionalAttributes = LoginFragment.getFlowParams()))
                        }
                        // Ordinal 2 records the choice source and tracks the sign-in option page.
                        2 -> {
                            AuthBaseFragment.resetSession("active")
                            receiver.setLoginSource("choice")
                            receiver.launchSignInComponentFromLoginOption(receiver.getAuthType(), data, passwordAnalyticsData = OtpAuthAnalyticsData(PageEnum.signInOption, additionalAttributes = LoginFragment.getFlowParams()))
                        }
                        // Ordinal 3 resets the session as unknown; with the new flow enabled it
                        // opens identity login, otherwise a password sign-in component.
                        3 -> {
                            AuthBaseFragment.resetSession("unknown")
                            receiver.setLoginSource("unknown")
                            if (LoginBaseFragment.isNewFlowEnabled()) {
                                receiver.authNavigator.openIdentityLogin(receiver.resolveLoginIdentifier(null))
                            } else {
                                receiver.launchSignInComponentFromLoginOption(receiver.getAuthType(), data, passwordAnalyticsData = OtpAuthAnalyticsData(PageEnum.enterPassword, "signIn", additionalAttributes = LoginFragment.getFlowParams()))
                            }
                        }
                        else -> {
                        }
                    }
                    // Reached after every ordinal, including unmatched ones that launch nothing.
                    receiver.clearSheetArgs()
                } else {
                    val error = result.error as ApiError
                    if (error is NoNetworkFailure) {
                        // No-network failures only announce the offline message and leave the
                        // login source unchanged.
                        receiver.announceAndLog(StringsHelper.getString(R.string.passkey_list_fragment_need_internet_text))
                    } else {
                        receiver.setLoginSource("unknown")
                        // A silent sign-in failure is shown only when both its inner failure and
                        // its login options are non-null, after logging out and resetting the
                        // flow; otherwise nothing is shown.
                        if (error is AuthFailure.SilentSignInAuthFailureV2) {
                            val failure = error.failure
                            if (failure != null) {
                                val loginOptionResult = error.loginOptions
                                if (loginOptionResult != null) {
                                    val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
                                    authComponent.logout()
                                    authComponent.resetFlow()
                                    receiver.showAuthFailure(failure)
                                }
                            }
                        } else {
                            receiver.showAuthFailure(error)
                        }
                    }
                }
            }
            // Also reached for states that are neither loading nor ErrorResult.
            receiver.setFormEnabled(false)
        }
    }
}
