/*
 * Reacts to each Result2 emitted while an OTP request runs on the enter-OTP fragment. A
 * LoadingState turns on progress for the continue button, enables the button and clears earlier
 * errors. An ErrorResult wraps an outcome that may still be a success, which needs no action here.
 * Failures are sorted into a no-network message, an auth-failure log or a generic service error.
 */
package app.auth.stepup2

import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpEnterOtpFragment
import glass.platform.NetworkConnectionFailure

class OtpProgressStateHandler(
    private val fragment: StepUpEnterOtpFragment
) : Function1<Result2<*>, Unit> {

    override fun invoke(result: Result2<*>) {
        when (result) {
            is LoadingState -> {
                fragment.binding.continueButton.showProgressWhenDisabled = true


                fragment.binding.continueButton.isEnabled = true
                fragment.setInteractionEnabled(true)
                fragment.clearErrors()
            }

            is ErrorResult<*> -> {
                fragment.setInteractionEnabled(false)

                when (result.result.isSuccess()) {
                    true -> {}
                    false -> {
                        // An AuthFailure logs the OTP mutation with false, whereas the validation
                        // handler passes true for the same case.
                        when (val apiError = result.result.error) {
                            is NetworkConnectionFailure<*> ->
                                fragment.showNoNetworkError("No network connection")
                            is AuthFailure -> fragment.logOtpMutation(false)
                            else -> {
                                StepUpBaseFragment.showError(
                                    fragment,
                                    StringsHelper.getString(
                                        R.string.auth_service_error
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
