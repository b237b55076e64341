/*
 * Reacts to each state of the send-code request on a ForgotResetOptionsFragment. The loading state
 * clears shown errors. A successful result records analytics for guest sessions and posts a
 * navigation event to the enter-code screen. A failed result shows an alert or hands off to
 * handleError, depending on the error type, and then resets the performance tracker. Every
 * non-loading state ends with setFormEnabled(false).
 */
package forgotpassword

import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result.ApiError
import app.result.ErrorResult as CompletedState
import app.result.LoadingState
import app.result.Result2 as RequestState
import app.styledtext.StringsHelper

class ForgotResetOptionsStateRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<RequestState<*>, Any?> {
    override fun invoke(state: RequestState<*>) {
        // The bound receiver must be a ForgotResetOptionsFragment, because every later step reads
        // its views, view models and tracker.
        val fragment = receiver as ForgotResetOptionsFragment

        // On loading, the form flag is set to true and showErrorFields(null) clears any shown
        // errors; nothing else runs.
        if (state is LoadingState) {
            fragment.setFormEnabled(true)
            fragment.showErrorFields(null)
        } else {
            // A state that is neither loading nor completed skips straight to
            // setFormEnabled(false).
            if (state is CompletedState) {
                val result = (state as CompletedState<*>).result
                val tracker = fragment.performanceTracker
                // On success, the analytics event and the flow trace are recorded only for guest
                // sessions, both under the operation name GenerateOTPMutation.
                if (result.isSuccess()) {
                    if (AuthBaseFragment.isGuestSession()) {
                        AuthBaseFragment.trackAnalyticsEvent(
                            "sendCode",
                            mutableListOf("gqlOperationName" to "GenerateOTPMutation")
                        )
                        fragment.trackFlow(
                            tracker,
                            "GenerateOTPMutation"
                        )
                    }

                    // When the first radio is checked, lastFourDigits is passed along. Otherwise
                    // only email and signInOption are sent, so the enter-code screen receives
                    // lastFourDigits as null. In both cases a null signInOption becomes an empty
                    // string through orEmpty.
                    if (fragment.binding.firstOptionRadio.isChecked) {
                        fragment.viewModel.navigationEvent.postValue(
                            ActionResetOptionsToEnterCode(
                                email = fragment.resetViewModel.email,
                                lastFourDigits = fragment.resetViewModel.lastFourDigits,
                                hasMoreAuthenticationFactors = false,
                                signInOption = fragment.resetViewModel.signInOption.orEmpty()
                            )
                        )
                    } else {
                        fragment.viewModel.navigationEvent.postValue(
                            ActionResetOptionsToEnterCode(
                                email = fragment.resetViewModel.email,
                                signInOption = fragment.resetViewModel.signInOption.orEmpty()
                            )
                        )
                    }
                } else {
                    // The error is cast to ApiError unconditionally, so any other error type
                    // throws ClassCastException.
                    val fail = result.error as ApiError
                    if (AuthBaseFragment.isGuestSession()) {
                        fragment.trackFlow(tracker, "GenerateOTPMutation", fail)
                    }
                    // An AuthFailure shows a fixed forgot-password message, an AuthError shows an
                    // alert with a null message, and any other ApiError goes to handleError.
                    when (fail) {
                        is AuthFailure -> {
                            val msg: String = StringsHelper.getString(R.string.auth_err_msg_forgot_password)
                            fragment.showAlert(msg)

                            // Guest sessions log a full error event that includes the operation
                            // name; other sessions log only the flow event with the message.
                            if (AuthBaseFragment.isGuestSession()) {
                                fragment.trackErrorEvent(
                                    fail,
                                    msg,
                                    "password error",
                                    "GenerateOTPMutation",
                                    null
                                )
                            } else {
                                AuthBaseFragment.trackFlowEvent(fragment, msg, "password error")
                            }
                        }
                        is AuthError -> {
                            fragment.showAlert(null)
                            AuthBaseFragment.trackFlowEvent(fragment, null, "password error")
                        }
                        else -> fragment.handleError(fail)
                    }
                    // The tracker is reset after every failure branch but not after a success.
                    tracker.reset()
                }
            }
            // Runs after the success navigation has been posted or the error has been handled, and
            // also for completed states of neither kind.
            fragment.setFormEnabled(false)
        }
    }
}
