/*
 * Handles each Result2 from requesting a one-time code on the step-up request screen. A
 * LoadingState enables interaction and clears errors. A successful result inside an ErrorResult
 * moves the flow on by setting a SendToEnterOtpFragment state on the view model, built from the
 * phone challenge response in the fragment's nav arguments. A network failure shows a no-network
 * message. Any other failure shows a generic service error and is also tracked as a
 * GenerateOTPMutation error.
 */
package app.auth.stepup2

import app.auth.util.PageNames
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import auth.otp.StepUpRequestOtpViewModel
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import glass.platform.NetworkConnectionFailure
import stepup.SendToEnterOtpFragment

class RequestOtpStateHandler( val fragment: StepUpRequestOtpFragment
) : Function1<Result2<*>, Unit> {
    override fun invoke(result: Result2<*>) {
        when (result) {
            is LoadingState -> {
                fragment.setInteractionEnabled(true)
                fragment.clearErrors()
            }

            is ErrorResult<*> -> {
                fragment.setInteractionEnabled(false)

                val apiResult = result.result
                // The client context and the masked phone number both come from the same
                // phoneChallengeResponse, so the next state carries the context and number of the
                // one challenge that produced this result.
                if (apiResult.isSuccess()) {
                    // The nav arguments must be StepUpRequestOtpFragmentArgs, otherwise the cast
                    // throws. The masked phone number the code went to is passed on as text.
                    val challengedLevel = (fragment.navArgs as StepUpRequestOtpFragmentArgs).phoneChallengeResponse.sessionResponse.viewData.maskedPhoneNumber.toString()
                    (fragment.viewModel as StepUpRequestOtpViewModel)
                        .stateResult
                        .setValue(SendToEnterOtpFragment(
                            (fragment.navArgs as StepUpRequestOtpFragmentArgs).phoneChallengeResponse.clientContext,
                            challengedLevel
                        ))

                } else {

                    // AuthFailure and every other non-network error take the same path: the
                    // service error text is shown, then tracked with the same page and mutation
                    // name.
                    when (val apiError = apiResult.error) {
                        is NetworkConnectionFailure<*> ->
                            fragment.showNoNetworkError("No network connection")
                        is AuthFailure -> {
                            val errorMessage = StringsHelper.getString(R.string.auth_service_error)
                            StepUpBaseFragment.showError(
                                fragment,
                                errorMessage
                            )

                            fragment.trackError(
                                PageNames.verificationCodePhonePage,
                                errorMessage,
                                "GenerateOTPMutation"
                            )

                        }
                        else -> {
                            val errorMessage = StringsHelper.getString(R.string.auth_service_error)
                            StepUpBaseFragment.showError(
                                fragment,
                                errorMessage
                            )
                            fragment.trackError(
                                PageNames.verificationCodePhonePage,
                                errorMessage,
                                "GenerateOTPMutation"
                            )
                        }
                    }
                }
            }
        }

    }

}
