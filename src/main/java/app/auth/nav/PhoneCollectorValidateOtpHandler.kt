/*
 * Reacts to each state of the phone collector's OTP validation request. What happens after a
 * success depends on navArgs.otpOperation. An email-verify operation navigates on to the
 * enter-phone screen. Any other operation resends through the PhoneCollectorState from
 * ApiRegistry, dismisses the sheet and announces confirmation. Both outcomes are tracked with
 * trackFlow and trackOtpEvent before the concurrentTracker is reset.
 */
package app.auth.nav

import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import auth.mapper.ValidateOtpResult
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment

class PhoneCollectorValidateOtpHandler(private val receiver: PhoneCollectorEnterCodeFragment) : (Result2<*>) -> Unit {
    override fun invoke(state: Result2<*>) {
        when (state) {
            is LoadingState -> {
                receiver.setFormEnabled(true)
                receiver.showErrorFields(null)
            }

            else -> {
                if (state is ErrorResult) {
                    val ar = state.result
                    // Only OTP_PHONE_COLLECT makes this true; it picks the event label, so
                    // OTP_EMAIL_VERIFY, for example, is reported as "phoneConfirmed".
                    val isFirstCode = receiver.navArgs.otpOperation == GraphQlOtpOperation.OTP_PHONE_COLLECT
                    val tracker = receiver.concurrentTracker
                    when {
                        ar.isSuccess() -> {
                            // The data cast expects a ValidateOtpResult; any other type throws
                            // ClassCastException before tracking.
                            val result = ar.data as ValidateOtpResult
                            receiver.trackFlow(tracker, "ValidateOTPMutation")
                            receiver.trackOtpEvent(
                                receiver.navArgs.referrer, receiver.navArgs.phoneStatus,
                                "ValidateOTPMutation", if (isFirstCode) "phoneCollection" else "phoneConfirmed", true
                            )
                            // For example, a successful OTP_EMAIL_VERIFY posts an
                            // ActionEnterCodeToEnterPhone built from five of the current
                            // arguments. The postValue call delivers it on the main thread later,
                            // and this branch does not dismiss the sheet.
                            if (receiver.navArgs.otpOperation == GraphQlOtpOperation.OTP_EMAIL_VERIFY) {
                                receiver.viewModel.navigationLiveData.postValue(
                                    ActionEnterCodeToEnterPhone(
                                        receiver.navArgs.email,
                                        receiver.navArgs.referrer,
                                        receiver.navArgs.phoneStatus,
                                        receiver.navArgs.dismissButtonText,
                                        receiver.navArgs.phoneNumber
                                    )
                                )
                            } else {
                                // Every other operation, OTP_PHONE_COLLECT included, reaches this
                                // branch, which calls resendCode before dismissing the sheet and
                                // announcing.
                                ApiRegistry.requireApi(PhoneCollectorState::class.java)
                                    .resendCode()
                                receiver.dismissBottomSheet()
                                receiver.announceAndLog(StringsHelper.getString(app.auth.R.string.auth_phone_collector_submit_confirmation))
                            }
                        }

                        else -> {
                            val error = ar.error as ApiError
                            receiver.trackFlow(tracker, "ValidateOTPMutation", error)
                            // Failure uses the same label choice as success, with the flag set to
                            // false.
                            receiver.trackOtpEvent(
                                receiver.navArgs.referrer, receiver.navArgs.phoneStatus,
                                "ValidateOTPMutation", if (isFirstCode) "phoneCollection" else "phoneConfirmed", false
                            )
                            // The referrer, not a flow name, is passed as the third argument,
                            // matching the generate handler for this screen.
                            receiver.handleOtpFailure(
                                error,
                                receiver.navArgs.phoneStatus,
                                receiver.navArgs.referrer,
                                "ValidateOTPMutation"
                            )
                        }
                    }
                    // Runs after either branch; an exception from a cast above skips both this
                    // reset and the setFormEnabled(false) that follows.
                    tracker.reset()
                }
                // Reached for every non-loading state, whether or not it was an ErrorResult.
                receiver.setFormEnabled(false)
            }
        }
    }
}
