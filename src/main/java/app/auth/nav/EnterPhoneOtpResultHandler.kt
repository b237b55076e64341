/*
 * Handles each Result2 for the enter-phone screen's code request. Referrer, phone status and email
 * come from the navigation args. While loading it calls setFormEnabled(true) and
 * showErrorFields(null). On an ErrorResult whose inner result succeeds, it records tracking and
 * then either calls requestOtpSilently or posts ActionEnterPhoneToEnterCode. On failure it tracks
 * the error and calls handleOtpFailure. Both outcomes end by resetting the performance tracker and
 * calling setFormEnabled(false).
 */
package app.auth.nav

import android.view.View
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.MaskedPhoneNumber
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

class EnterPhoneOtpResultHandler(private val fragment: PhoneCollectorEnterPhoneFragment) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        when (result) {
            is LoadingState -> {
                fragment.setFormEnabled(true)
                fragment.showErrorFields(null)
            }
            is ErrorResult -> {
                val otpVerificationResult = result.result
                // isSuccess on the wrapped result, not the ErrorResult type, decides between the
                // success and failure paths.
                if (otpVerificationResult.isSuccess()) {
                    // The cast to String throws if a success carries data of another type.
                    val requestId = otpVerificationResult.data as String
                    fragment.trackFlow(fragment.performanceTracker, "GenerateOTPMutation")
                    PhoneCollectorBaseFragment.trackGenerateOtp(fragment, true, fragment.args.referrer, fragment.args.phoneStatus)
                    // There is no session null check here, unlike the AuthPhone handler, so one of
                    // the two paths below runs on every success.
                    if (fragment.isPhoneCollectionEnabled()) {
                        var authPhone: IdentityPhoneNumber? = null
                        var maskedPhone: MaskedPhoneNumber? = null
                        // The when picks the first visible source: the country phone field, then
                        // activePhoneField. Only when neither is visible does it fall back to a
                        // masked number from the stored auth state.
                        when {
                            fragment.binding.countryPhoneField.visibility == View.VISIBLE -> {
                                val phone = fragment.binding.countryPhoneField.countryPhone.countryInfo
                                // countryInfo may be null, which leaves prefix and abbreviation
                                // null.
                                authPhone = IdentityPhoneNumber(
                                    AuthBaseFragment.getFieldText(fragment.binding.countryPhoneField.phoneNumberField),
                                    phone?.phonePrefix,
                                    phone?.abbreviation
                                )
                            }
                            fragment.activePhoneField.visibility == View.VISIBLE -> {
                                // The dial code comes from selectedCountry, which
                                // EnterPhoneCountrySelector updates.
                                authPhone = IdentityPhoneNumber(
                                    AuthBaseFragment.getFieldText(fragment.activePhoneField),
                                    fragment.selectedCountry.dialCode,
                                    null
                                )
                            }
                            else -> {
                                // Only the last four digits, country code and ISO country code of
                                // the stored login phone are used, and authPhone stays null in
                                // this case.
                                val state = PhoneCollectorBaseFragment.getAuthStateObject()
                                maskedPhone = MaskedPhoneNumber(
                                    state.loginPhoneLastFour,
                                    state.countryCode,
                                    state.isoCountryCode
                                )
                            }
                        }
                        // Exactly one of authPhone and maskedPhone is non-null here, since each
                        // when branch sets only one of them.
                        PhoneCollectorBaseFragment.requestOtpSilently(
                            fragment,
                            authPhone,
                            maskedPhone,
                            fragment.args.email,
                            fragment.viewModel.otpOperation
                        )
                    } else {
                        // postValue hands ActionEnterPhoneToEnterCode to stateLiveData observers.
                        // It carries the args, the view model's otpOperation and the fragment's
                        // phoneNumber.
                        fragment.viewModel.stateLiveData.postValue(
                            ActionEnterPhoneToEnterCode(
                                fragment.args.email,
                                fragment.args.referrer,
                                fragment.args.phoneStatus,
                                fragment.args.dismissButtonText,
                                fragment.viewModel.otpOperation,
                                fragment.phoneNumber
                            )
                        )
                    }
                    // Set after either success path and before the tracker reset below.
                    fragment.viewModel.isVerified = true
                } else {
                    // A failure must hold an ApiError; any other error type makes the cast throw.
                    val apiError = otpVerificationResult.error as ApiError
                    fragment.trackFlow(fragment.performanceTracker, "GenerateOTPMutation", apiError)
                    PhoneCollectorBaseFragment.trackGenerateOtp(fragment, false, fragment.args.referrer, fragment.args.phoneStatus)
                    // Uses the same GenerateOTPMutation name that trackFlow received above.
                    fragment.handleOtpFailure(apiError, fragment.args.phoneStatus, fragment.args.referrer, "GenerateOTPMutation")
                }
                // Runs for success and failure alike, so the tracker and form state are settled
                // whichever path was taken.
                fragment.performanceTracker.reset()
                fragment.setFormEnabled(false)
            }
            else -> {
                // Results other than LoadingState and ErrorResult only call setFormEnabled(false),
                // with no tracking.
                fragment.setFormEnabled(false)
            }
        }
    }
}
