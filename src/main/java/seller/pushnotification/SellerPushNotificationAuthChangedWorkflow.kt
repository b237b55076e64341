/*
 * Runs as a suspend function when an auth-status event arrives. If the user is external and has
 * notification access, a login triggers SellerDataSource.createItems with the customer id and logs
 * the outcome. Both checks are getters, so they are read again on each invocation. A logged-out
 * status does nothing.
 */
package seller.pushnotification

import app.auth3.LoginState
import app.events3.AppEvent
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.auth.SellerSessionStore
import seller.access.SellerAccessMessageHandler
import logging.Logger3
import kotlinx.coroutines.CoroutineScope
import workflow.ProfileUiState

internal class SellerPushNotificationAuthChangedWorkflow(
    private val event: AppEvent,
    private val controller: AuthChangedPushWorkflow,
) : suspend (CoroutineScope, ProfileUiState) -> Unit {
    /**
     * Null session info gives false, so an unknown user counts as not external and the workflow
     * exits.
     */
    private val isExternalUser
        get() =
            ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getSessionInfo()?.isInternal == false

    /**
     * A missing access handler counts the same as denied access.
     */
    private val isNotificationsEnabled
        get() =
            ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.canAccessResource(
                NavigationSection.NOTIFICATION,
            ) == true

    override suspend fun invoke(scope: CoroutineScope, state: ProfileUiState) {
        if (!isExternalUser || !isNotificationsEnabled) return
        // Unchecked cast: any event other than AuthStatusChanged throws ClassCastException here.
        val status = (event as AppEvent.AuthStatusChanged).authStatus
        Logger3.debug(controller.TAG, "onExecute() status=$status")
        when (status) {
            is LoginState.LoggedIn -> {
                // A login without a cid ends the workflow before any request is sent.
                val cid = status.cid ?: return
                val response = ApiRegistry.requireApi(app.data.SellerDataSource::class.java)
                        .createItems(mapOf("sellerPageName" to "background"), cid, false)
                        .execute()
                response.onSuccess {
                    Logger3.info(
                        controller.TAG,
                        "SellerPushNotificationRegistrationAuthChangedWorkflow - LoggedIn - Success: $it",
                    )
                }
                response.onFailure {
                    // The failure is cast to ApiError; any other Throwable would throw inside this
                    // handler.
                    Logger3.error(
                        controller.TAG,
                        "SellerPushNotificationRegistrationAuthChangedWorkflow - LoggedIn - Failure: ${(it as ApiError).message}",
                        null
                    )
                }
            }
            is LoginState.LoggedOut -> Unit
        }
    }
}
