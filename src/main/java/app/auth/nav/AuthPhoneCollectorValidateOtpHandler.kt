/*
 * Reacts to each state of the Auth screen's OTP validation request, following the same loading,
 * success and failure pattern as the generate handler. Each outcome is also reported through
 * trackOtpEvent, with the flow name, the phone status, "ValidateOTPMutation", "phoneCollection"
 * and a success flag. On success, the keyboard is hidden through the PhoneCollectorState from
 * ApiRegistry, the bottom sheet is dismissed, and a confirmation string is announced.
 */
package app.auth.nav

import app.auth.R
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import auth.mapper.ValidateOtpResult
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment

class AuthPhoneCollectorValidateOtpHandler(private val receiver: AuthPhoneCollectorEnterCodeFragment) : (Result2<*>) -> Unit {
    override fun invoke(state: Result2<*>) {
        when (state) {
            is LoadingState -> {
                // While loading, setFormEnabled receives true and any shown error is cleared by
                // passing null.
                receiver.setFormEnabled(true)
                receiver.showErrorFields(null)
            }

            else -> {
                if (state is ErrorResult) {
                    val ar = state.result
                    val tracker = receiver.concurrentTracker
                    when {
                        ar.isSuccess() -> {
                            // The data cast expects a ValidateOtpResult; any other type throws
                            // ClassCastException before any tracking runs.
                            val result = ar.data as ValidateOtpResult
                            receiver.trackFlow(tracker, "ValidateOTPMutation")
                            receiver.trackOtpEvent(
                                receiver.flowName,
                                receiver.navArgs.phoneStatus,
                                "ValidateOTPMutation",
                                "phoneCollection",
                                true
                            )
                            ApiRegistry.requireApi(PhoneCollectorState::class.java).hideKeyboard()
                            receiver.dismissBottomSheet()
                            receiver.announceAndLog(
                                StringsHelper.getString(R.string.auth_phone_collector_submit_confirmation)
                            )
                        }

                        else -> {
                            val error = ar.error as ApiError
                            receiver.trackFlow(tracker, "ValidateOTPMutation", error)
                            receiver.trackOtpEvent(
                                receiver.flowName,
                                receiver.navArgs.phoneStatus,
                                "ValidateOTPMutation",
                                "phoneCollection",
                                false
                            )
                            // Both tracking calls, the second with a false flag, happen before the
                            // failure is handed to handleOtpFailure.
                            receiver.handleOtpFailure(
                                error,
                                receiver.navArgs.phoneStatus,
                                receiver.flowName,
                                "ValidateOTPMutation"
                            )
                        }
                    }
                    // An exception thrown by either cast above skips this reset and the
                    // setFormEnabled(false) that follows.
                    tracker.reset()
                }
                // Reached for every non-loading state, whether or not it was an ErrorResult.
                receiver.setFormEnabled(false)
            }
        }
    }
}
