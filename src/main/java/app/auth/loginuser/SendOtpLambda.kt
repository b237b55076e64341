/*
 * Runs one of two auth flows, chosen by the service locator's isPasswordLoginSupported flag, and
 * pipes every emission into phoneResetLiveData. When the flag is set, it validates the typed code
 * with the reset option mapped to an OTP operation; otherwise it runs the plain sign-in use case.
 */
package app.auth.loginuser

import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import auth.mapper.ResetOptionMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.ResetOption

class SendOtpLambda(
    private val identifier: String,
    private val verificationCode: String,
    private val resetOption: ResetOption,
    private val viewModel: LoginUserViewModel
) {
    suspend operator fun invoke() {
        val isPasswordLoginSupported = provide().isPasswordLoginSupported()
        if (isPasswordLoginSupported) {
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            // The check of the typed code for the identifier by the option's operation: the use case below sends it.
            val flow = authComponent
                .buildValidateOtpUseCaseV2(IdentityLoginIdentifier.EmailAddress(identifier), null, verificationCode, ResetOptionMapper.toOtpOperation(resetOption))
                .execute()
            // collect suspends until the flow completes, so invoke returns only after the last
            // state is posted.
            flow.collect(OtpStateCollector(viewModel))
        } else {
            // This branch passes none of the identifier, code or reset option to the use case.
            val flow = ApiRegistry.requireApi(AuthComponent::class.java)
                .buildSignInUseCase()
                .execute()
            flow.collect(FallbackStateCollector(viewModel))
        }
    }
}
