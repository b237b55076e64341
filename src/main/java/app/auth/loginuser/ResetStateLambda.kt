package app.auth.loginuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.LoadingState

/**
 * Resets the login screen state before reaching the action tracker.
 */
class ResetStateLambda(
    private val viewModel: LoginUserViewModel,
    private val action: AnalyticsInformation
) {
    suspend operator fun invoke() {
        // Only shows loading when no identity flow is set; an existing flow keeps its current
        // layout.
        if (viewModel.identityFlow.value == null) {
            // Show the loading state while no identity flow is set.
            viewModel.tempoLayoutLiveData.postValue(LoadingState)
        }
        ApiRegistry.requireApi(AuthComponent::class.java).getAuthTracker()
        // Always ends with a NullPointerException.
        throw NullPointerException()
    }
}
