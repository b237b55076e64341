/*
 * Submits a step-up answer through the auth component's update-password use case and writes each
 * emitted result into the view model's stepUpResult. The class also implements a suspend function
 * of CoroutineScope, so an instance can be passed wherever a coroutine body is expected.
 */
package app.stepup

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.Result2
import com.miroro.glass.auth.service.wire.SubmitAnswerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AnswerSubmitter(
    private val request: SubmitAnswerRequest,
    private val viewModel: StepUpExperianViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The submission as the coroutine body that StepUpClickListener launches in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = submit()

    /**
     * Suspends until the submitAnswer flow completes, and AnswerCollector hands every emitted
     * value to the view model in order.
     */
    suspend fun submit() {
        ApiRegistry.requireApi(AuthComponent::class.java)
            .buildUpdatePasswordUseCase()
            .submitAnswer(request)
            .collect(AnswerCollector(viewModel))
    }

    private class AnswerCollector(
        private val viewModel: StepUpExperianViewModel,
    ) : FlowCollector<Result2<*>> {
        override suspend fun emit(value: Result2<*>) {
            viewModel.stepUpResult.update(value)
        }
    }
}
