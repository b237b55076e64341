package app.mellero

import app.auth2.AuthComponent
import app.auth3.Outcome
import app.module3.ApiRegistry

internal class SessionResetCoroutine(
    private val scope: Outcome
) {
    suspend fun run() {
        // This only hides the loading indicator.
        ApiRegistry.requireApi(AuthComponent::class.java).hideLoading()
    }
}
