package app.createuser

import app.result.StateFactory
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes each form layout that the step-up form state delivers as the screen's loaded content.
 * A state that is no layout yet (the initial null) leaves the screen as it is.
 */
class FormStateCollector(private val viewModel: CreateUserViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TempoLayout) {
            viewModel.mutableUiState.postValue(StateFactory.of(value))
        }
    }
}
