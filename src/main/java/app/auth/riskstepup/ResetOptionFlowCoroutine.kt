package app.auth.riskstepup

import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.resetOptionFlow(
    email: String,
    resetOption: ResetOption,
    viewModel: StepUpViewModel
) {
    val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)

    // Both branches publish into the same viewModel.resultState; only the use case differs.
    if (provide().isPhoneSignInEnabled) {
        // These three locals are never passed on; the phone use case runs without email or
        // resetOption.
        val phoneOption = ResetOption.Phone
        val selectedOption = resetOption
        val operation = GraphQlOtpOperation.SIGN_IN_PHONE
        authComponent.buildGenerateOtpUseCase().execute().collect(
            PhoneFlowCollector(viewModel)
        )
    } else {
        authComponent.buildSecurityQuestionUseCase().execute().collect(
            AltFlowCollector(viewModel)
        )
    }
}

/**
 * The send-code button's coroutine, which its Java click listener launches in the step-up view
 * model's scope: runs [resetOptionFlow] there. [completion] is the continuation slot that the
 * caller passes (null when it only builds the block for launch).
 */
class ResetOptionFlowCoroutine(
    private val email: String,
    private val resetOption: ResetOption,
    private val viewModel: StepUpViewModel,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.resetOptionFlow(email, resetOption, viewModel)
    }
}
