/*
 * Loads session state through the create-account use case and writes each emitted result into the
 * view model's questionsResult, suspending until the flow completes.
 */
package app.stepup

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.Result2
import com.miroro.glass.auth.service.wire.SessionStateRequest
import kotlinx.coroutines.flow.FlowCollector

class SessionStateLoader(
    private val request: SessionStateRequest,
    private val viewModel: StepUpExperianViewModel
) {
    suspend fun load() {
        ApiRegistry.requireApi(AuthComponent::class.java)
            .buildCreateAccountUseCase()
            .loadSessionState(request)
            .collect(SessionStateCollector(viewModel))
    }

    /**
     * Passes every emitted value to update, in emission order and without filtering.
     */
    private class SessionStateCollector(
        private val viewModel: StepUpExperianViewModel,
    ) : FlowCollector<Result2<*>> {
        override suspend fun emit(value: Result2<*>) {
            viewModel.questionsResult.update(value)
        }
    }
}
