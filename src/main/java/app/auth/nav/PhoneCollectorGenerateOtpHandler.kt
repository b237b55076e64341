/*
 * Reacts to each state of the phone collector's OTP generation request. A LoadingState passes true
 * to setFormEnabled and clears the error fields. Every other state ends with
 * setFormEnabled(false). For an ErrorResult, the wrapped result's isSuccess chooses between
 * announcing the resend success and passing the ApiError to handleOtpFailure. Either way, the
 * concurrentTracker is then reset.
 */
package app.auth.nav

import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment

class PhoneCollectorGenerateOtpHandler(private val receiver: PhoneCollectorEnterCodeFragment) : (Result2<*>) -> Unit {
    override fun invoke(state: Result2<*>) {
        when (state) {
            is LoadingState -> {
                receiver.setFormEnabled(true)
                receiver.showErrorFields(null)
            }

            else -> {
                if (state is ErrorResult) {
                    val ar = state.result
                    val tracker = receiver.concurrentTracker
                    when {
                        ar.isSuccess() -> {
                            // The cast expects String data; any other type throws
                            // ClassCastException before the flow is tracked.
                            val result = ar.data as String
                            receiver.trackFlow(tracker, "GenerateOTPMutation")
                            receiver.announceAndLog(StringsHelper.getString(app.auth.R.string.auth_phone_collector_resend_code_submit_success))
                        }

                        else -> {
                            val error = ar.error as ApiError
                            receiver.trackFlow(tracker, "GenerateOTPMutation", error)
                            // The third argument is the referrer from the navigation arguments,
                            // where the Auth variant passes its flowName.
                            receiver.handleOtpFailure(
                                error,
                                receiver.navArgs.phoneStatus,
                                receiver.navArgs.referrer,
                                "GenerateOTPMutation"
                            )
                        }
                    }
                    // Runs after both branches, so the tracker is cleared only once the outcome
                    // has been tracked.
                    tracker.reset()
                }
                receiver.setFormEnabled(false)
            }
        }
    }
}
