/*
 * Builds AuthComponent's refresh-token use case, runs it, and collects its flow into OtpViewModel
 * through GenerateOtpSink, suspending until the flow ends.
 */
package auth.otp

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.service.wire.GenerateOtpRequest

suspend fun OtpViewModel.collectGenerateOtp(request: GenerateOtpRequest) {
    val authComponent: AuthComponent = ApiRegistry.requireApi(AuthComponent::class.java)
    val flow = authComponent.buildRefreshTokenUseCase().execute()
    flow.collect(GenerateOtpSink(this))
}
