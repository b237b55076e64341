/*
 * Handles each state of the OTP validation (ValidateOTPMutation) request in the reset-password
 * flow. Loading enables the form via setFormEnabled(true) and clears field errors. For an
 * ErrorResult wrapper, a successful outcome navigates to the reset-code step, records analytics
 * and logs a ForgotPasswordEvent. A failed outcome shows an alert or hands the error to the
 * fragment. Every non-loading result then resets the performance tracker and calls
 * setFormEnabled(false).
 */
package app.auth.otp2

import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.module3.ApiRegistry
import com.miroro.android.seller.R
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import auth.mapper.ValidateOtpResult
import app.auth.util.AuthFailureMapper
import app.auth.util.PageNames
import app.styledtext.StringsHelper
import events.EventSource
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

class ValidateOtpResultHandler(private val receiver: EnterOtpCodeFragment) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        if (result is LoadingState) {
            receiver.setFormEnabled(true)
            receiver.showErrorFields(null)
        } else {
            val tracker = receiver.performanceTracker
            if (result is ErrorResult) {
                val d = result.result
                if (d.isSuccess()) {
                    // The data must be a ValidateOtpResult, or the cast throws.
                    val validated = d.data as ValidateOtpResult
                    val navigator = receiver.otpHandler
                    val email = receiver.viewModel.email
                    val option = ResetOption.Email
                    val rememberMe = receiver.viewModel.isFromFyp
                    val signInOption = receiver.signInOption
                    val g1 = receiver.viewModel.flowSubType
                    // otpHandler must be non-null here or the !! throws; a null flowSubType is
                    // passed as an empty string, and navigation starts before any analytics is
                    // sent.
                    navigator!!.navigateToResetCode(email, signInOption, g1 ?: "", rememberMe)
                    // Guests report via trackFlow and a gqlOperationName pair, others via
                    // trackPerformance under Authentication.verifyRecoveryCode; both send the same
                    // event name with pageName and status success.
                    if (AuthBaseFragment.isGuestSession()) {
                        receiver.trackFlow(tracker, "ValidateOTPMutation", null)
                        val collection = listOf(Pair("gqlOperationName", "ValidateOTPMutation"), Pair("pageName", PageNames.verificationCodePhoneValue), Pair("status", "success"))
                        val pairs = receiver.analyticsParams
                        val list = pairs.map { Pair(it.first, it.second ?: "") }
                        AuthBaseFragment.trackAnalyticsEvent("Reset PIN - enter verification code", (collection + list).toMutableList())
                    } else {
                        receiver.trackPerformance(tracker, "Authentication.verifyRecoveryCode")
                        val list = listOf(Pair("pageName", PageNames.verificationCodePhoneValue), Pair("status", "success"))
                        val pairs = receiver.analyticsParams
                        val list1 = pairs.map { Pair(it.first, it.second ?: "") }
                        AuthBaseFragment.trackAnalyticsEvent("Reset PIN - enter verification code", (list + list1).toMutableList())
                    }
                    // Logged on every success, tagged with the identity event source and the
                    // fragment's TAG.
                    ApiRegistry.getPlatformApi(LogSink::class.java).logEvent("ForgotPasswordEvent", DiagnosticMetaData(EventSource.IDENTITY, receiver.TAG), "Forgot Password Event Success")
                }
                val outcome = result.result
                // This is a separate check on the same outcome; the error must be an ApiError or
                // the cast throws.
                if (outcome.isFailure()) {
                    val error = outcome.error as ApiError
                    if (error is AuthFailure) {
                        val failure = error
                        val s = StringsHelper.getString(R.string.login_fragment_message_2)
                        receiver.renderAlert(s)
                        if (AuthBaseFragment.isGuestSession()) {
                            receiver.trackFlow(tracker, "ValidateOTPMutation", failure)
                            // The error key comes from AuthFailureMapper, and pageName is placed
                            // before the fragment's analyticsParams, which are passed without null
                            // mapping.
                            receiver.trackErrorEvent(failure, s, AuthFailureMapper.toErrorKey(failure), "ValidateOTPMutation", listOf(Pair("pageName", PageNames.verificationCodePhoneValue)) + receiver.analyticsParams)
                        } else {
                            AuthBaseFragment.trackFlowEvent(receiver, s, "resetCodeError")
                        }
                    } else {
                        receiver.handleError(error)
                    }
                }
            }
            // Runs for any result other than LoadingState, including ones that are not
            // ErrorResult.
            tracker.reset()
            receiver.setFormEnabled(false)
        }
    }
}
