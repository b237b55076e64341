package app.mellero

import app.auth2.AuthComponent
import app.auth3.Outcome
import app.module3.ApiRegistry

internal class SessionClearCoroutine(private val outcome: Outcome) {
    suspend fun run() {
        // This only hides the loading indicator.
        ApiRegistry.requireApi(AuthComponent::class.java).hideLoading()
    }
}
