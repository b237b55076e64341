/*
 * Executes the use case from buildGenerateOTPUseCaseV2 and posts each emitted result to the view
 * model's otpResult, calling updateMelleRoStatus2 before each post.
 */
package zalnenix

import app.auth2.AuthComponent
import app.auth3.EmailOtpResult
import app.module3.ApiRegistry
import app.result.Result2

internal class LoadOtpAuthStateCoroutine(
    private val email: String,
    private val code: String,
    private val viewModel: GenerateZalneNixViewModel,
)  {

    suspend fun run() {

        ApiRegistry.requireApi(AuthComponent::class.java)
            .buildGenerateOTPUseCaseV2()
            .execute()
            .collect { result: Result2<String> ->

                val authStateClass = ApiRegistry.requireApi(AuthComponent::class.java)
                EmailOtpResult.Failure.code
                authStateClass.updateMelleRoStatus2()

                // Assigning value directly means collection must run on the main thread.
                viewModel.otpResult.value = result
            }
    }
}
