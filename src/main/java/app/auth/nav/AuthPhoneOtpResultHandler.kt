/*
 * Reacts to each Result2 from the phone collector's code request. A LoadingState calls
 * setFormEnabled(true) and showErrorFields(null). An ErrorResult wraps an inner result that is
 * either a success or a failure. A success records tracking and then either calls
 * requestOtpSilently or posts a navigation state; a failure records tracking and passes the
 * ApiError to handleOtpFailure. Any other result only calls setFormEnabled(false).
 */
package app.auth.nav

import android.view.View
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment

class AuthPhoneOtpResultHandler(private val fragment: AuthPhoneCollectorFragment) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        when (result) {
            is LoadingState -> {
                fragment.setFormEnabled(true)
                // showErrorFields receives null here because no error exists yet while loading.
                fragment.showErrorFields(null)
            }
            is ErrorResult -> {
                // The ErrorResult type wraps both outcomes; isSuccess on its inner result decides
                // which branch runs.
                val otpVerificationResult = result.result
                if (otpVerificationResult.isSuccess()) {
                    // A success is expected to carry a String in data; the cast throws
                    // ClassCastException if it does not.
                    val requestId = otpVerificationResult.data as String
                    // The name GenerateOTPMutation labels the flow, the failure tracking and
                    // handleOtpFailure, so all of them must change together.
                    fragment.trackFlow(fragment.performanceTracker, "GenerateOTPMutation")
                    PhoneCollectorBaseFragment.trackGenerateOtp(fragment, true, fragment.getFlowSource(), fragment.phoneKnownState)
                    // getStepUpPhoneStatus may return null. In that case neither
                    // requestOtpSilently nor the navigation post runs, but the isEmailFlow flag
                    // and hideKeyboard below still do.
                    val otpSession = PhoneCollectorBaseFragment.getStepUpPhoneStatus()
                    if (otpSession != null) {
                        // The phone source is chosen by visibility. The country phone field wins
                        // when visible, otherwise the plain input field is used, and if neither is
                        // visible authPhone stays null.
                        if (fragment.isPhoneCollectionEnabled()) {
                            var authPhone: IdentityPhoneNumber? = null
                            if (fragment.binding.countryPhoneField.visibility == View.VISIBLE) {
                                val phone = fragment.binding.countryPhoneField.countryPhone.countryInfo
                                // Prefix and abbreviation come from countryInfo, which may be
                                // null, so both can be null.
                                authPhone = IdentityPhoneNumber(
                                    AuthBaseFragment.getFieldText(fragment.binding.countryPhoneField.phoneNumberField),
                                    phone?.phonePrefix,
                                    phone?.abbreviation
                                )
                            } else if (fragment.phoneInputField().visibility == View.VISIBLE) {
                                // The plain input field gives no region abbreviation, so the third
                                // argument is null and the dial code comes from
                                // fragment.countryCode.
                                authPhone = IdentityPhoneNumber(AuthBaseFragment.getFieldText(fragment.phoneInputField()), fragment.countryCode.dialCode, null)
                            }
                            val maskedPhone = fragment.maskedPhoneNumber()
                            PhoneCollectorBaseFragment.requestOtpSilently(
                                fragment,
                                authPhone,
                                maskedPhone,
                                otpSession,
                                fragment.getStartedViewModel.getOtpOperation(PhoneCollectorBaseFragment.getAuthStateToken(), PhoneCollectorBaseFragment.isSessionTrusted())
                            )
                        } else {
                            // postValue lets the navigation state be set from any thread.
                            // Observers of stateLiveData receive SendToEnterOtpFragment with no
                            // dismiss button text.
                            fragment.getStartedViewModel.stateLiveData.postValue(
                                SendToEnterOtpFragment(
                                    otpSession,
                                    fragment.phoneKnownState,
                                    fragment.phoneNumber,
                                    isFromSignIn = fragment.stateViewModel.isFromSignIn,
                                    dismissButtonText = null
                                )
                            )
                        }
                    }
                    // Runs on every success, whether or not a session was found.
                    fragment.getStartedViewModel.isEmailFlow = true
                    ApiRegistry.requireApi(PhoneCollectorState::class.java).hideKeyboard()
                } else {
                    // A failed result is expected to hold an ApiError; any other error type makes
                    // this cast throw.
                    val apiError = otpVerificationResult.error as ApiError
                    fragment.trackFlow(fragment.performanceTracker, "GenerateOTPMutation", apiError)
                    PhoneCollectorBaseFragment.trackGenerateOtp(fragment, false, fragment.getFlowSource(), fragment.phoneKnownState)
                    fragment.handleOtpFailure(apiError, fragment.phoneKnownState, fragment.getFlowSource(), "GenerateOTPMutation")
                }
                // Both outcomes reset the performance tracker and call setFormEnabled(false), so
                // the next request starts with a reset tracker.
                fragment.performanceTracker.reset()
                fragment.setFormEnabled(false)
            }
            else -> {
                fragment.setFormEnabled(false)
            }
        }
    }
}
