/*
 * Drives the email reset-options step of sign-in. Loading marks the input views busy and clears
 * the alert. Any completed result turns loading off. A success records GetResetOptionsQuery
 * performance and builds an email OTP context from the response and the current input text, then
 * observes it. A failure while offline is only announced. Other failures show the generic alert,
 * record performance with the error and log a sign-in error event. After any failure, the
 * performance tracker is reset.
 */
package app.auth.otp2

import living.design.widget.Alert
import app.result.Result2
import app.result.LoadingState
import app.result.ErrorResult
import app.result.ApiError

import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import auth.mapper.ResetOptionsResponse
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import forgotpassword.OtpGenerateContextFactory
import glass.platform.NetworkConnectionFailure

/**
 * Handles the result of a reset-options API call.
 */
internal class ResetOptionsResultHandler(private val component: SignInComponent) : Function1<Result2<*>, Unit> {
    override fun invoke(state: Result2<*>) {
        val isLoading = state is LoadingState
        val b = component.binding
        val f = component.fragment
        if (isLoading) {
            f.view?.let { AccessibilityHelpers.setLoading(it, true, component.getInputViews()) }
            AccessibilityHelpers.clearAlert(b.alert)
        } else {
            if (state is ErrorResult<*>) {
                val result = state.result
                val success = result.isSuccess()
                // Read once, so the success record, the error record and the reset all act on this
                // one instance.
                val tracker = component.performanceTracker
                f.view?.let { AccessibilityHelpers.setLoading(it, false, component.getInputViews()) }
                if (success) {
                    val data = result.data as ResetOptionsResponse?
                    component.trackSignInPerformance(tracker, "GetResetOptionsQuery")
                    val otpContext = OtpGenerateContextFactory.INSTANCE.createForEmail(
                        data,
                        component.getInputText(),
                        false,
                        OtpAuthAnalyticsData(additionalAttributes = component.buildFlowParams()),
                        (OtpAuthLaunchState.FragmentScreen(true)),
                    )
                    // A null context shows the generic alert and logs SomethingWentWrong, but
                    // unlike a failed request it does not reset the tracker.
                    if (otpContext != null) {
                        component.observeMelleRo(otpContext, null)
                    } else {
                        val errMsg = StringsHelper.getString(R.string.generic_error)
                        AccessibilityHelpers.showAlert(b.alert, errMsg, Alert.AlertType.ALERT_ERROR, null, true)
                        component.logLoginOptionsFailure(AuthFailure.SomethingWentWrong(null), errMsg)
                    }
                } else {
                    val err = result.error
                    // An offline failure is only announced; it records no performance and logs no
                    // error event.
                    if (err is NetworkConnectionFailure<*>) {
                        f.view?.let { AccessibilityHelpers.announceMessage(it, StringsHelper.getString(R.string.offline_cp_text)) }
                    } else {
                        val errMsg = StringsHelper.getString(R.string.generic_error)
                        AccessibilityHelpers.showAlert(b.alert, errMsg, Alert.AlertType.ALERT_ERROR, null, true)
                        component.trackSignInPerformance(tracker, "GetResetOptionsQuery", err)
                        SignInComponent.logSignInErrorEvent(err, errMsg, "getResetOptionsError", "GetResetOptionsQuery", null)
                    }
                    // Runs after every failed request, offline included, but never after a
                    // success.
                    tracker.reset()
                }
            }
            // Runs for every non-loading state, so loading clears even when the state is not an
            // ErrorResult.
            f.view?.let { AccessibilityHelpers.setLoading(it, false, component.getInputViews()) }
        }
    }
}
