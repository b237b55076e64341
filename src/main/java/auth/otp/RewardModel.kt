/*
 * Builds AuthComponent's V2 validate-OTP use case, runs it, and collects its flow into
 * OtpViewModel's otpResult through ValidateOtpSink.
 */
package auth.otp

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.service.wire.ValidateOtpRequest

suspend fun OtpViewModel.validateOtp(request: ValidateOtpRequest) {
    val authComponent: AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)
    val flow = authComponent.buildValidateOtpUseCaseV2().execute()
    flow.collect(ValidateOtpSink(this))
}
