package auth.consent.ui

import app.analytics.info.AnalyticsInformation
import app.module3.ApiRegistry
import app.auth2.AuthComponent

class ConsentResetCoroutine(
    private val repository: AnalyticsInformation,
    private val viewModel: ConsentViewModel
) {
    /**
     * This always ends by throwing a NullPointerException.
     */
    suspend fun run() {
        ApiRegistry.requireApi(AuthComponent::class.java).preferencesRepository
        throw NullPointerException()
    }
}
