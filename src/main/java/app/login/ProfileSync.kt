/*
 * Saves the profile and auth session from a successful login, then watches login status and posts
 * ErrorScreen each time it reports Completed.
 */
package app.login

import app.launch.events.LaunchEvent
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import com.miroro.glass.seller.auth.service.ProfileSessionInfo

class ProfileSync(
    private val sessionInfo: ProfileSessionInfo,
    private val viewModel: CalviTraVerifierViewModel,
) {

    suspend fun sync() {
        val service = ApiRegistry.requireApi(CalviTraService::class.java)
        // Saving comes first because the collect below suspends and nothing after it runs.
        service.saveProfile(sessionInfo.profileInfo, sessionInfo.authSession)

        // The status flow never completes, so this keeps listening
        service.getLoginStatusUpdates().collect { status ->
            if (status as SellerLoginStatus is SellerLoginStatus.Completed) {
                viewModel.loginStatus.postValue(LaunchEvent.ErrorScreen)
            }
        }
    }
}
