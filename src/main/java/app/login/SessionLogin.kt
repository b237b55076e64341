/*
 * Exchanges a verification code for a session through an auth request and routes the outcome. On
 * success it logs the session, starts ProfileSync in a separate coroutine and marks the status
 * Completed. On failure it logs an error key, then either shows the no-access screen or resets the
 * status to NotStarted and posts the loading screen.
 */
package app.login

import app.auth.util.AuthFailureMapper
import app.apollo.query.BaseRestRequest
import app.constants.AppConstants
import app.launch.events.LaunchEvent
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import com.miroro.glass.seller.auth.service.ProfileSessionInfo
import com.miroro.glass.seller.common.failure.AccessForbiddenFailure
import kotlinx.coroutines.launch
import logging.Logger3

class SessionLogin(
    private val code: String,
    private val viewModel: CalviTraVerifierViewModel,
) {

    suspend fun login() {
        val service = ApiRegistry.requireApi(CalviTraService::class.java)
        val request = service.createAuthRequest(code, AppConstants.empty, mapOf("sellerPageName" to "signIn"))
        val res = request.executeRequest()

        if (res.isSuccess()) {
            val sessionInfo = res.data as ProfileSessionInfo
            Logger3.info(viewModel.logTag, sessionInfo.toString())
            // This is launched, not awaited, because sync suspends while it collects status
            // updates.
            viewModel.scope.launch(viewModel.dispatcher) { ProfileSync(sessionInfo, viewModel).sync() }

            ApiRegistry.requireApi(CalviTraService::class.java).setLoginStatus(SellerLoginStatus.Completed)
        }

        // This is checked separately from isSuccess, so a result that reports neither runs no
        // branch.
        if (res.isFailure()) {
            val error = res.error as ApiError
            printAuthError(error)
            val accessForbidden = error is AccessForbiddenFailure
            viewModel.loginStatus.run {
                if (accessForbidden) {
                    postValue(LaunchEvent.LaunchNoAccessScreen)
                } else {
                    // Resetting to NotStarted means the next LoginStatusHandler run posts
                    // LoadingScreen again.
                    ApiRegistry.requireApi(CalviTraService::class.java).setLoginStatus(SellerLoginStatus.NotStarted)
                    postValue(LaunchEvent.LoadingScreen)
                }
            }
        }
    }

    private fun printAuthError(error: ApiError) {
        Logger3.error(viewModel.logTag, AuthFailureMapper.toErrorKey(error), null)
    }
}
