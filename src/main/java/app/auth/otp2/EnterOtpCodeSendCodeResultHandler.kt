/*
 * Handles each state of the send-code (GenerateOTPMutation) request on the OTP code screen.
 * Loading calls setFormEnabled(true) and clears the alert. An ErrorResult wrapper is then split by
 * its outcome: the success path announces the sent code and records analytics, and the failure
 * path picks an alert and error tracking by error type. Guest sessions report through trackFlow
 * and a gqlOperationName pair, others through pageName, status and trackPerformance. Results that
 * are neither loading nor ErrorResult change nothing.
 */
package app.auth.otp2

import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import app.auth.util.PageNames
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

class EnterOtpCodeSendCodeResultHandler(private val receiver: EnterOtpCodeFragment) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        if (result is LoadingState) {
            receiver.setFormEnabled(true)
            receiver.renderAlert(null)
        } else if (result is ErrorResult) {
            val d = result.result
            val b = d.isSuccess()
            val tracker = receiver.performanceTracker
            if (b) {
                val s = d.data as String
                receiver.announceAndLog(StringsHelper.getString(R.string.send_code_result_text))
                if (AuthBaseFragment.isGuestSession()) {
                    val collection = listOf(Pair("gqlOperationName", "GenerateOTPMutation"))
                    val pairs = receiver.analyticsParams
                    // Null values become empty strings, so ("signInOption", null) is sent as
                    // ("signInOption", ""), after the fixed pairs.
                    val list = pairs.map { Pair(it.first, it.second ?: "") }
                    AuthBaseFragment.trackAnalyticsEvent("sendCode", (collection + list).toMutableList())
                    receiver.trackFlow(tracker, "GenerateOTPMutation", null)
                } else {
                    val list = listOf(Pair("pageName", PageNames.verificationCodePhoneValue), Pair("status", "success"))
                    val pairs = receiver.analyticsParams
                    val list1 = pairs.map { Pair(it.first, it.second ?: "") }
                    AuthBaseFragment.trackAnalyticsEvent("sendCode", (list + list1).toMutableList())
                    receiver.trackPerformance(tracker, "GenerateOTPMutation")
                }
                // Only the failure path resets the performance tracker; success leaves it as it
                // is.
                receiver.setFormEnabled(false)
            } else {
                // The error must be an ApiError or the cast throws; guests record the failed
                // operation before any alert is chosen.
                val d_ = d.error as ApiError
                if (AuthBaseFragment.isGuestSession()) {
                    receiver.trackFlow(tracker, "GenerateOTPMutation", d_)
                }
                // The type checks run in order, so the first matching branch wins; errors of
                // neither type go to the fragment's handleError.
                if (d_ is AuthFailure) {
                    val s = StringsHelper.getString(R.string.login_fragment_message_2)
                    receiver.renderAlert(s)
                    if (AuthBaseFragment.isGuestSession()) {
                        receiver.trackErrorEvent(d_, s, "resetCodeError", "GenerateOTPMutation", receiver.analyticsParams.toMutableList())
                    } else {
                        AuthBaseFragment.trackFlowEvent(receiver, s, "resetCodeError")
                    }
                } else if (d_ is AuthError) {
                    // An AuthError clears the alert and tracks the flow event with no message.
                    receiver.renderAlert(null)
                    AuthBaseFragment.trackFlowEvent(receiver, null, "resetCodeError")
                } else {
                    receiver.handleError(d_)
                }
                receiver.setFormEnabled(false)
                tracker.reset()
            }
        }
    }
}
