/*
 * Reads the login status once and maps each state to one view-model action: a loading event,
 * starting the auth flow, a background session login with the verification code, nothing, or an
 * error event.
 */
package app.login

import app.launch.events.LaunchEvent
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import kotlinx.coroutines.launch

class LoginStatusHandler(private val viewModel: CalviTraVerifierViewModel) {

    suspend fun handle() {
        val service = ApiRegistry.requireApi(CalviTraService::class.java)
        // This reads a single value rather than subscribing, and the cast throws for any other
        // type.
        val status = service.getLoginStatusUpdates().value as SellerLoginStatus
        viewModel.loginStatus.run {
            when (status) {
                SellerLoginStatus.NotStarted -> {
                    postValue(LaunchEvent.LoadingScreen)
                }
                SellerLoginStatus.Launched -> {
                    viewModel.startAuthFlow()
                }
                is SellerLoginStatus.InVerification -> {
                    // handle returns without waiting for this login.
                    viewModel.scope.launch(viewModel.dispatcher) { SessionLogin(status.code, viewModel).login() }
                }
                is SellerLoginStatus.InProgress -> {}
                SellerLoginStatus.Completed -> {
                    postValue(LaunchEvent.ErrorScreen)
                }
            }
        }
    }
}
