/*
 * Turns each contact OTP generation result into form state. Loading marks the input views busy and
 * clears the alert. A success builds an OTP context from the ResetOptionsResponseV2, with the flow
 * params as analytics attributes and a fragment-screen launch state, and starts observing it. If
 * the context cannot be built, or the request fails, the generic error alert is shown, except that
 * NoNetworkFailure only announces the offline text.
 */
package app.auth.otp2

import living.design.widget.Alert
import app.result.Result2
import app.result.LoadingState
import app.result.ErrorResult
import app.result.ApiError

import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import auth.mapper.ResetOptionsResponseV2
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import forgotpassword.OtpGenerateContextFactory
import glass.platform.networking.util.NoNetworkFailure

internal class OtpGenerateResultHandler(private val component: SignInComponent) : Function1<Result2<*>, Unit> {
    override fun invoke(state: Result2<*>) {
        val loading = state is LoadingState
        val b = component.binding
        val f = component.fragment
        if (loading) {
            f.view?.let { AccessibilityHelpers.setLoading(it, true, component.getInputViews()) }
            AccessibilityHelpers.clearAlert(b.alert)
        } else {
            // States that are neither loading nor ErrorResult skip this block but still reach the
            // final loading reset below.
            if (state is ErrorResult<*>) {
                val result = state.result
                if (result.isSuccess()) {
                    val data = result.data as ResetOptionsResponseV2?
                    f.view?.let { AccessibilityHelpers.setLoading(it, false, component.getInputViews()) }
                    val otpContext = OtpGenerateContextFactory.INSTANCE.createForContact(
                        data,
                        OtpAuthAnalyticsData(additionalAttributes = component.buildFlowParams()),
                        OtpAuthLaunchState.FragmentScreen(true),
                    )
                    // A null context gets the generic alert and is logged as a login options
                    // failure with SomethingWentWrong; request failures further down are shown but
                    // not logged.
                    if (otpContext != null) {
                        component.observeMelleRo(otpContext, null)
                    } else {
                        val errMsg = StringsHelper.getString(R.string.generic_error)
                        AccessibilityHelpers.showAlert(b.alert, errMsg, Alert.AlertType.ALERT_ERROR, null, true)
                        component.logLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), errMsg)
                    }
                } else {
                    val err = result.error as ApiError?
                    f.view?.let { AccessibilityHelpers.setLoading(it, false, component.getInputViews()) }
                    // The AuthFailure and fallback branches show the identical generic alert, so a
                    // null error or any unrecognised error looks the same to the user as an
                    // AuthFailure.
                    when (err) {
                        is NoNetworkFailure -> {
                            f.view?.let { AccessibilityHelpers.announceMessage(it, StringsHelper.getString(R.string.offline_cp_text)) }
                        }
                        is AuthFailure -> {
                            val msg = StringsHelper.getString(R.string.generic_error)
                            AccessibilityHelpers.showAlert(b.alert, msg, Alert.AlertType.ALERT_ERROR, null, true)
                        }
                        else -> {
                            val msg = StringsHelper.getString(R.string.generic_error)
                            AccessibilityHelpers.showAlert(b.alert, msg, Alert.AlertType.ALERT_ERROR, null, true)
                        }
                    }
                }
            }
            // Runs for every non-loading state, so loading is turned off even for states that are
            // not an ErrorResult; on the ErrorResult paths it repeats the earlier call.
            f.view?.let { AccessibilityHelpers.setLoading(it, false, component.getInputViews()) }
        }
    }
}
