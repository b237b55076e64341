/*
 * Handles each Result2 from validating the entered OTP. On a successful result, the fragment's
 * view model receives a successful OTP challenge result with no further data. On a failure, the
 * handler shows a no-network message, logs the mutation for an auth failure, or shows and tracks a
 * generic service error. In every failure case it then marks the OTP field with an error and gives
 * it focus.
 */
package app.auth.stepup2

import app.auth.util.PageNames
import app.auth3.ChallengeResult
import app.auth3.ChallengeType
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import app.ui.listeners.TextInputHelper
import auth.mapper.ValidateOtpResultV2
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpEnterOtpFragment
import glass.platform.NetworkConnectionFailure

class OtpValidationResultHandler(private val fragment: StepUpEnterOtpFragment) : Function1<Result2<*>, Unit> {
    override fun invoke(result: Result2<*>) {
        when (result) {
            is LoadingState -> {
                fragment.setInteractionEnabled(true)
                fragment.clearErrors()
            }

            is ErrorResult<*> -> {
                fragment.setInteractionEnabled(false)


                val apiResult = result.result
                if (apiResult.isSuccess()) {
                    // The cast throws ClassCastException if the success data is not a
                    // ValidateOtpResultV2, so the challenge result below is reported only for that
                    // type.
                    val data =
                        apiResult.data as ValidateOtpResultV2
                    fragment.viewModel.challengeResult(ChallengeResult.Success(ChallengeType.OTP, null, null))

                } else {
                    when (val apiError = apiResult.error) {
                        is NetworkConnectionFailure<*> ->
                            fragment.showNoNetworkError("No network connection")
                        is AuthFailure -> fragment.logOtpMutation(true)
                        else -> {
                            val errorMessage = StringsHelper.getString(R.string.auth_service_error)
                            StepUpBaseFragment.showError(
                                fragment,
                                errorMessage
                            )

                            // The error is tracked under the phone verification page with the
                            // mutation name ValidateOTPMutation, which keeps it apart from the
                            // request side's GenerateOTPMutation errors.
                            fragment.trackError(
                                PageNames.verificationCodePhonePage,
                                errorMessage,
                                "ValidateOTPMutation"
                            )
                        }
                    }
                    TextInputHelper.hasErrorAndFocus(fragment.binding.otpTextField)

                }
            }
        }
    }

}
