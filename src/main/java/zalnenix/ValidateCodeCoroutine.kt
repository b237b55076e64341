/*
 * Calls buildValidateOtpUseCaseV2 with the params' email and code. It then executes the
 * buildSendOtpUseCase use case and forwards each result into
 * ValidateEmailViewModel.validationResult.
 */
package zalnenix

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import java.time.Instant

internal class ValidateCodeCoroutine(
    private val params: ValidateZalneNixParams,
    private val viewModel: ValidateEmailViewModel
) {

    suspend fun run() {

        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)

        val otpBlock = params.code

        val timestamp =
            Instant.now().epochSecond.toString()

        // The code and the address it went to are this flow's code check, which the use case sends.
        authComponent.buildValidateOtpUseCaseV2(IdentityLoginIdentifier.EmailAddress(params.email), null, otpBlock, GraphQlOtpOperation.OTP_EMAIL_VERIFY)

        // Each emission overwrites validationResult through setValue, which LiveData allows only
        // on the main thread, so run must be called from a main-thread coroutine.
        authComponent
            .buildSendOtpUseCase()
            .execute()
            .collect { result ->
                viewModel.validationResult.value = result
            }
    }
}
