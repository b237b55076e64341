package auth.otp.viewmodel

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import kotlinx.coroutines.flow.collect
import zalnenix.GenerateZalneNixViewModel

/**
 * Asks for a code to verify the screen's email address and posts each result of the generate-OTP
 * use case to otpResult, which the screen observes through stateFlow; suspends until the use case
 * completes.
 */
suspend fun GenerateZalneNixViewModel.collectGenerateEmailOtp() {
    val useCase = ApiRegistry.requireApi(AuthComponent::class.java)
        .buildGenerateOTPUseCaseV2(IdentityLoginIdentifier.EmailAddress(email), null, GraphQlOtpOperation.OTP_EMAIL_VERIFY)
    useCase.execute().collect { value ->
        otpResult.postValue(value)
    }
}
