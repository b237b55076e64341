/*
 * Handles each state of an OTP generation request started from the login fragment. Loading enables
 * the form and clears errors. A successful ErrorResult builds an OTP launch context from the reset
 * options and starts it, or falls back to an alert plus a failure event when no context is built.
 * Failures announce a missing network or show the generic alert.
 */
package app.auth.otp2

import auth.mapper.ResetOptionsResponseV2
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import forgotpassword.OtpGenerateContextFactory
import glass.platform.networking.util.NoNetworkFailure

class LoginOtpGenerateResultHandler(private val receiver: LoginFragment) : Function1<Result2<*>, Unit> {
    public override fun invoke(state: Result2<*>) {
        if (state is LoadingState) {
            receiver.setFormEnabled(true)
            receiver.showErrorFields(null)
        } else {
            if (state is ErrorResult) {
                val result = state.result
                if (result.isSuccess()) {
                    // A successful result must hold ResetOptionsResponseV2, or the cast throws.
                    val data = result.data as ResetOptionsResponseV2
                    receiver.setFormEnabled(false)

                    // Built for the response's contact, with the fragment's flow params as
                    // analytics attributes and a fragment-screen launch state.
                    var context = OtpGenerateContextFactory.INSTANCE.createForContact(data, OtpAuthAnalyticsData(additionalAttributes = LoginFragment.getFlowParams()), OtpAuthLaunchState.FragmentScreen(true))
                    if (context != null) {
                        receiver.startMelleRo(context, null)
                    } else {
                        val str = StringsHelper.getString(R.string.login_fragment_message_2)
                        receiver.renderAlert(str)
                        // Logs a generic failure carrying the same text shown in the alert.
                        receiver.trackLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), str)
                    }
                } else {
                    val error = result.error as ApiError
                    receiver.setFormEnabled(false)
                    if (error is NoNetworkFailure) {
                        receiver.announceAndLog(StringsHelper.getString(R.string.passkey_list_fragment_need_internet_text))
                    } else {
                        // Both branches resolve the same string, so every non-network error shows
                        // one alert.
                        receiver.renderAlert(if (error is AuthFailure) StringsHelper.getString(R.string.login_fragment_message_2) else StringsHelper.getString(R.string.login_fragment_message_2))
                    }
                }
            }
            // Any non-loading state, including those that are not ErrorResult, ends with the form
            // disabled.
            receiver.setFormEnabled(false)
        }
    }
}
