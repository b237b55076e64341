package app.createuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.result.LoadingState
import app.module3.ApiRegistry

class CreateUserCheckFlow(private val viewModel: CreateUserViewModel, private val analyticsInformation: AnalyticsInformation) {
    suspend fun invoke() {
        // Loading is shown only while no form state has been received.
        if (viewModel.formStateFlow.value == null) {
            viewModel.mutableUiState.postValue(LoadingState)
        }
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        api.getConfigRepository()
        // Every call ends by throwing NullPointerException after the config lookup.
        throw NullPointerException()
    }
}
