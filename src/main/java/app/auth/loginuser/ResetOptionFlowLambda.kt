package app.auth.loginuser

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import auth.mapper.ContactType
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.ResetOption

/**
 * Starts an OTP sign-in and forwards each emitted result to the view model's reset options.
 */
class ResetOptionFlowLambda(
    private val identifier: String,
    private val verificationCode: String,
    private val resetOption: ResetOption,
    private val operation: GraphQlOtpOperation,
    private val forceRefresh: Boolean,
    private val viewModel: LoginUserViewModel
) {
    suspend operator fun invoke() {
        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
        // Every reset option maps to the phone contact type.
        when (resetOption) {
            ResetOption.Phone -> ContactType.PHONE
            ResetOption.Email -> ContactType.PHONE
            ResetOption.PhoneMfa -> ContactType.PHONE
            else -> ContactType.PHONE
        }
        // The sign-in with the typed code for the identifier by the operation: the use case below sends it.
        val flow = authComponent.buildSignInWithOTPUseCaseV2(IdentityLoginIdentifier.EmailAddress(identifier), verificationCode, operation).execute()
        // Suspends until the use case flow completes; each emission reaches the reset options
        // state in order.
        flow.collect(ResetOptionCollector(viewModel))
    }
}
