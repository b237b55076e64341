/*
 * Handles the result of sending a one-time code from the OTP/password screen. A loading result
 * turns the form toggle on, and any other result ends with it turned off. A successful send logs
 * analytics for guest sessions, then asks the OTP presenter to open code verification for the view
 * model's email. A failed send records the failure, shows an alert for AuthFailure errors or
 * passes other errors to the fragment, and resets the performance tracker.
 */
package app.auth.otp2

import app.auth.util.AuthFailureMapper
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment

class SendCodeResultHandler(private val receiver: EnterOtpPasswordFragment) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        if (result is LoadingState) {
            receiver.setFormEnabled(true)
        } else {
            if (result is ErrorResult) {
                val apiResult = result.result
                // Read once, so the success and failure paths record against the same tracker
                // instance.
                val performanceTracker = receiver.performanceTracker
                if (apiResult.isSuccess()) {
                    val sentCode = apiResult.data as String?
                    var resendEmailArg: String? = null
                    // Analytics and flow timing are recorded only for guest sessions. For example,
                    // a guest success logs a sendCode event with four pairs, then records the
                    // GenerateOTPMutation flow.
                    if (AuthBaseFragment.isGuestSession()) {
                        AuthBaseFragment.trackAnalyticsEvent(
                            "sendCode",
                            mutableListOf(
                                "gqlOperationName" to "GenerateOTPMutation",
                                "flowType" to AuthBaseFragment.flowType,
                                "signInOption" to receiver.getSignInOption(),
                                "verificationMethod" to receiver.getVerificationMethod()
                            )
                        )
                        receiver.trackFlow(performanceTracker, "GenerateOTPMutation")
                    }
                    val otpPresenter = receiver.otpPresenter
                    val username = receiver.viewModel.email
                    // The phone ending is forwarded only when the phone radio is checked (the code
                    // went to the phone); otherwise null is passed.
                    val originalEmail = if (receiver.binding.phoneRadio.isChecked()) receiver.viewModel.phoneLastFour else resendEmailArg
                    // Passes the email, the phone ending or null, the sign-in option, the
                    // VERIFICATION type and null as the last argument; the presenter handles
                    // navigation to the code screen.
                    otpPresenter.navigateToOtpVerification(
                        username,
                        originalEmail,
                        receiver.getSignInOption(),
                        VerificationType.VERIFICATION,
                        null
                    )
                } else {
                    val apiError = apiResult.error
                    if (AuthBaseFragment.isGuestSession()) {
                        // This overload also takes the error, so the flow is recorded together
                        // with its failure.
                        receiver.trackFlow(performanceTracker, "GenerateOTPMutation", apiError)
                    }
                    // AuthFailure errors get the generic sign-in error title as an alert; any
                    // other error goes to the fragment's general error handler instead.
                    if (apiError is AuthFailure) {
                        val authFailure = apiError as AuthFailure
                        val errorMessage = StringsHelper.getString(R.string.auth2_sign_in_error_title)
                        receiver.showAlert(errorMessage)
                        if (AuthBaseFragment.isGuestSession()) {
                            // Guests log a structured error event keyed by AuthFailureMapper's
                            // error key for this failure. Other sessions log a resetCodeError flow
                            // event that carries the message.
                            receiver.trackErrorEvent(
                                authFailure,
                                errorMessage,
                                AuthFailureMapper.toErrorKey(authFailure),
                                "GenerateOTPMutation",
                                mutableListOf(
                                    "flowType" to AuthBaseFragment.flowType,
                                    "signInOption" to receiver.getSignInOption(),
                                    "verificationMethod" to receiver.getVerificationMethod()
                                )
                            )
                        } else {
                            AuthBaseFragment.trackFlowEvent(receiver, errorMessage, "resetCodeError")
                        }
                    } else {
                        receiver.handleError(apiError)
                    }
                    receiver.setFormEnabled(false)
                    // The tracker is reset only on failure; the success path leaves it untouched.
                    performanceTracker.reset()
                }
            }
            // Runs for every non-loading result, whichever branch ran before it.
            receiver.setFormEnabled(false)
        }
    }
}
