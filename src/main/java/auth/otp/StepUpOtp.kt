package auth.otp

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.ApiResult
import app.result.ErrorResult
import app.result.Result2
import auth.mapper.ValidateOtpResultV2
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.rest.ServerError
import com.miroro.glass.auth.service.wire.ValidateOtpRequest
import app.analytics.info.AnalyticsInformation

/*
 * The step-up's code: the auth component's one-time code for a risk step-up (OTP_PHONE_RISK_STEP_UP),
 * texted to the customer's phone and checked for it.
 */

private fun stepUpLogin(phoneNumber: String) = IdentityLoginIdentifier.PhoneNumber(IdentityPhoneNumber(phoneNumber, null, null))

private fun stepUpCode(phoneNumber: String) = ApiRegistry.requireApi(AuthComponent::class.java)
    .buildGenerateOTPUseCaseV2(stepUpLogin(phoneNumber), null, GraphQlOtpOperation.OTP_PHONE_RISK_STEP_UP)

/** Step 1's send: texts the code to [phoneNumber]; each state of the send goes to messageResult. */
suspend fun StepUpRequestOtpViewModel.requestStepUpOtp(phoneNumber: String) =
    stepUpCode(phoneNumber).execute().collect { messageResult.postValue(it) }

/** Step 2's resend: texts a new code to [phoneNumber]; each state of the send goes to errorMessage. */
suspend fun StepUpEnterOtpViewModel.resendStepUpOtp(phoneNumber: String) =
    stepUpCode(phoneNumber).execute().collect { errorMessage.postValue(it) }

/**
 * Step 2's check of the typed [code] for [phoneNumber]; an accepted code goes to otpResult as passed, and the
 * service's refusal of it (a wrong or expired code, which the auth component answers as a server error) as the
 * step's auth failure.
 */
suspend fun StepUpEnterOtpViewModel.validateStepUpOtp(phoneNumber: String, code: String) =
    ApiRegistry.requireApi(AuthComponent::class.java)
        .buildValidateOtpUseCaseV2(stepUpLogin(phoneNumber), null, code, GraphQlOtpOperation.OTP_PHONE_RISK_STEP_UP)
        .execute().collect { state ->
            val refusal = (state as? ErrorResult)?.result?.error() as? ServerError
            otpResult.postValue(
                if (state is ErrorResult && state.result.isSuccess()) ErrorResult(ApiResult.Success(ValidateOtpResultV2()))
                else if (refusal != null) ErrorResult(ApiResult.Failure(AuthFailure.ErrorDisplayMessage(message = refusal.message)))
                else state as Result2<ValidateOtpResultV2>
            )
        }

/** Step 2's check of the typed code, by the phone and code alone or by the whole request. */
class ValidateOtpService {
    suspend fun validateOtpMutation(phone: String, passcode: String, info: AnalyticsInformation, viewModel: StepUpEnterOtpViewModel) =
        viewModel.validateStepUpOtp(phone, passcode)

    suspend fun validateOtp(request: ValidateOtpRequest, viewModel: StepUpEnterOtpViewModel) =
        viewModel.validateStepUpOtp(request.phoneNumber ?: "", request.passcode)
}
