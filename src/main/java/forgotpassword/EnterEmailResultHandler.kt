/*
 * Handles the result of the OTP generation request on the enter-email screen. Loading calls
 * setFormEnabled(true) and clears field errors, and any other result ends with
 * setFormEnabled(false). When the wrapped result succeeds, it records the send-code event and flow
 * or performance timing, then navigates with the typed email and flow sub-type. When it fails, it
 * tracks the error, alerts on AuthFailure, ignores AuthError and passes other errors to
 * handleError.
 */
package forgotpassword

import app.auth.util.PageNames
import app.navigation2.SafeNavigation
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment

internal class EnterEmailResultHandler(
    private val receiver: ForgotEnterEmailFragment,
) : (Result2<*>?) -> Unit {
    override fun invoke(result: Result2<*>?) {
        when (result) {
            is LoadingState -> {
                receiver.setFormEnabled(true)
                receiver.showErrorFields(null)
            }
            else -> {
                // Only an ErrorResult wrapper carries an outcome to act on, and anything else
                // falls through to the final setFormEnabled call.
                if (result is ErrorResult) {
                    val result2 = result.result
                    if (result2.isSuccess()) {
                        receiver.run {
                            if (AuthBaseFragment.isGuestSession()) {
                                // Guest sessions send the operation name and verify-email page
                                // plus the screen's analytics params. Null param values become
                                // empty strings, so every pair holds a String.
                                AuthBaseFragment.trackAnalyticsEvent("sendCode", (mutableListOf("gqlOperationName" to "GenerateOTPMutation", "pageName" to PageNames.verifyEmailValue) +
                                    getAnalyticsParams().map { it.first to (it.second ?: "") }).toMutableList())
                                trackFlow(performanceTracker, "GenerateOTPMutation")
                            } else {
                                // Signed-in sessions instead log a fixed success status and time
                                // the recovery-email step with trackPerformance rather than
                                // trackFlow.
                                AuthBaseFragment.trackAnalyticsEvent("sendCode", arrayListOf("pageName" to PageNames.verifyEmailValue, "status" to "success"))
                                trackPerformance(
                                    performanceTracker,
                                    "Authentication.sendRecoveryEmail"
                                )
                            }
                        }
                        // The next screen gets the email as typed in the input plus the current
                        // flow sub-type from this screen's arguments.
                        SafeNavigation.navigateSafe(receiver, SignInArgsFactory.create(46, AuthBaseFragment.getFieldText(receiver.binding.email), receiver.viewModel.flowSubType))
                    } else {
                        val error: ApiError = result2.error
                        receiver.run {
                            if (AuthBaseFragment.isGuestSession()) {
                                trackFlow(performanceTracker, "GenerateOTPMutation", error)
                            }
                            when (error) {
                                is AuthFailure -> {
                                    StringsHelper.getString(R.string.login_fragment_message_2).apply {
                                        showAlert(this)
                                        if (AuthBaseFragment.isGuestSession())
                                            // Guest sessions report the error along with the
                                            // screen's analytics params, while other sessions log
                                            // a flow event against the fragment itself.
                                            trackErrorEvent(error, this, "resetCodeError", "GenerateOTPMutation", getAnalyticsParams().toMutableList())
                                        else
                                            AuthBaseFragment.trackFlowEvent(this@run, this, "resetCodeError")
                                    }
                                }
                                // AuthError needs no further handling here
                                is AuthError -> Unit
                                else -> handleError(error)
                            }
                            // This is reached for every error type, AuthError included, but never
                            // on success.
                            performanceTracker.reset()
                        }
                    }
                }
                receiver.setFormEnabled(false)
            }
        }
    }
}
