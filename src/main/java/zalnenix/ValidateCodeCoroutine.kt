package zalnenix

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import java.time.Instant

/**
 * Runs the send-OTP use case and forwards each result to the view model's validationResult.
 */
internal class ValidateCodeCoroutine(
    private val params: ValidateZalneNixParams,
    private val viewModel: ValidateEmailViewModel
) {

    suspend fun run() {

        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)

        val otpBlock = params.code

        val timestamp =
            Instant.now().epochSecond.toString()

        // collect suspends run until the flow completes, and each emission replaces the previous
        // value.
        authComponent
            .buildSendOtpUseCase()
            .execute()
            .collect { result ->
                viewModel.validationResult.value = result
            }
    }
}
