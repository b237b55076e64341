package auth.otp.viewmodel

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import kotlinx.coroutines.flow.collect
import zalnenix.GenerateZalneNixViewModel

/**
 * Asks for a new code for the account's email (the use case reads the signed-in account itself) and posts each result of the generate-OTP use case to otpResult, which
 * the screen observes through stateFlow; suspends until the use case completes.
 */
suspend fun GenerateZalneNixViewModel.collectGenerateEmailOtp() {
    val useCase = ApiRegistry.requireApi(AuthComponent::class.java).buildGenerateOtpUseCase()
    useCase.execute().collect { value ->
        otpResult.postValue(value)
    }
}
