/*
 * Reacts to each state result of the get-started screen. A loading state enables the form and
 * clears field errors, and every other state ends by disabling it. Only an ErrorResult does more.
 * When its wrapped result succeeds, it either requests an OTP directly or posts a navigation
 * action to the view model's live data. When it fails, it tracks and reports the OTP error.
 */
package app.auth.nav

import android.view.View
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment

class GetStartedStateHandler(private val receiver: GetStartedFragment) : (Result2<*>) -> Unit by {
    when (it) {
        is LoadingState -> {
            receiver.run {
                setFormEnabled(true)
                showErrorFields(null)
            }
        }

        else -> {
            when (it) {
                is ErrorResult -> {
                    with(it.result) {
                        receiver.performanceTracker.apply {
                            if (isSuccess()) {
                                // A null step-up phone status skips both the OTP request and the
                                // navigation, but reset and the form disabling still run.
                                PhoneCollectorBaseFragment.getStepUpPhoneStatus()?.let { phoneStatus ->
                                    receiver.run {
                                        // When phone collection is off, the else branch posts an
                                        // ActionGetStartedToEnterCode to stateLiveData instead of
                                        // requesting the OTP here.
                                        if (isPhoneCollectionEnabled()) {
                                            // The source is picked by visibility. A visible
                                            // country phone field wins and supplies its prefix and
                                            // ISO abbreviation. Otherwise the plain field is
                                            // paired with the selected dial code and no ISO code.
                                            // With neither field visible, null is passed.
                                            val phone: IdentityPhoneNumber? = when {
                                                binding.countryPhoneField.visibility == View.VISIBLE -> IdentityPhoneNumber(
                                                    phoneNumber = AuthBaseFragment.getFieldText(binding.countryPhoneField.phoneNumberField),
                                                    countryCode = binding.countryPhoneField.countryPhone.countryInfo?.phonePrefix,
                                                    isoCountryCode = binding.countryPhoneField.countryPhone.countryInfo?.abbreviation
                                                )
                                                getPhoneField().visibility == View.VISIBLE -> IdentityPhoneNumber(
                                                    phoneNumber = AuthBaseFragment.getFieldText(getPhoneField()),
                                                    countryCode = selectedCountryCode.dialCode,
                                                    isoCountryCode = null
                                                )
                                                else -> null
                                            }
                                            // The step-up phone status goes in as email, and the
                                            // OTP operation is built from the auth state token and
                                            // the session trust flag.
                                            requestOtp(
                                                phoneNumber = phone,
                                                maskedPhoneNumber = getMaskedPhoneNumber(),
                                                email = phoneStatus,
                                                operation = viewModel.getOtpOperation(
                                                        PhoneCollectorBaseFragment.getAuthStateToken(),
                                                        PhoneCollectorBaseFragment.isSessionTrusted()),
                                                showRequestSuccessAlert = dismissAllScreens
                                            )
                                        } else
                                            viewModel.stateLiveData.value = ActionGetStartedToEnterCode(
                                                    referrer = referrer, phoneStatus = viewModel.phone,
                                                    otpOperation = viewModel.getOtpOperation(
                                                            PhoneCollectorBaseFragment.getAuthStateToken(),
                                                            PhoneCollectorBaseFragment.isSessionTrusted()),
                                                    phoneNumber = phoneNumber,
                                                    dismissButtonText = dismissButtonText, email = phoneStatus)
                                    }
                                }
                            } else receiver.run {
                                // On failure, the flow is tracked under the GenerateOTPMutation
                                // name before the same error and name reach handleOtpFailure.
                                trackFlow(performanceTracker, "GenerateOTPMutation", error)
                                handleOtpFailure(error, viewModel.phone, referrer, "GenerateOTPMutation")
                            }
                            // Runs after both the success and the failure branch, still inside the
                            // tracker scope.
                            reset()
                        }
                    }
                }
                else -> Unit
            }
            // Reached for an ErrorResult and for any other non-loading state, so only LoadingState
            // leaves the form enabled.
            receiver.setFormEnabled(false)
        }
    }
}
