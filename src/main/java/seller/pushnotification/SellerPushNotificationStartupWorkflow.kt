/*
 * At startup, reads the current login state and, for an external user with notification access,
 * calls SellerDataSource.createItems with the customer id. It logs whether the call succeeded or
 * failed. Login state, user type and access are all getters, read again each time invoke runs. A
 * logged-out state does nothing.
 */
package seller.pushnotification

import app.auth3.LoginState
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.auth.SellerSessionStore
import seller.access.SellerAccessMessageHandler
import home.ScreenViewModel
import logging.Logger3
import app.model.NavigationSection

internal class SellerPushNotificationStartupWorkflow(
    private val owner: StartupPushWorkflow,
) {
    /**
     * Taken from ScreenViewModel's current item rather than from an event.
     */
    private val loginState
        get() = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getCurrentItem()

    private val isExternalUser
        get() =
            ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getSessionInfo()?.isInternal == false

    private val isNotificationsEnabled
        get() =
            ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.canAccessResource(
                NavigationSection.NOTIFICATION,
            ) == true

    suspend operator fun invoke() {
        val status = loginState
        // The status is logged before the access checks, so it appears even when the workflow then
        // exits.
        Logger3.debug(owner.TAG, "onExecute() status=$status")
        // Null session info or a missing access handler makes this return early.
        if (!isExternalUser || !isNotificationsEnabled) return
        when (status) {
            is LoginState.LoggedIn -> {
                // A login without a cid ends the workflow before any request is sent.
                val cid = status.cid ?: return
                val response =
                    ApiRegistry.requireApi(app.data.SellerDataSource::class.java)
                        .createItems(mapOf("sellerPageName" to "background"), cid, false)
                        .execute()
                response.onSuccess {
                    Logger3.info(
                        owner.TAG,
                        "SellerPushNotificationRegistrationStartupWorkflow - LoggedIn - Success: $it",
                    )
                }
                response.onFailure {
                    // The failure is cast to ApiError; any other Throwable would throw inside this
                    // handler.
                    Logger3.error(
                        owner.TAG,
                        "SellerPushNotificationRegistrationStartupWorkflow - LoggedIn - Failure: ${(it as ApiError).message}",
                        null
                    )
                }
            }
            is LoginState.LoggedOut -> Unit
        }
    }
}
