package app.lifecycle

import app.auth3.LoginState
import app.events3.AppEvent
import logging.Logger3
import app.module3.ApiRegistry
import app.ui.service.SellerDataService

/**
 * Logs the status carried by an [AppEvent.AuthStatusChanged] event and hands the user id of a
 * logged-in or logged-out state to [SellerDataService].
 */
internal class ExecuteStatusHandler(
    private val owner: AppEvent,
    private val monitor: ExecuteStatusMonitor,
) {
    suspend fun execute() {
        // The unchecked cast throws ClassCastException if the owner is any other event type, so
        // this handler must only be built for AuthStatusChanged.
        val status = (owner as AppEvent.AuthStatusChanged).authStatus
        Logger3.log(monitor.tagSource.tag, "onExecute() status=$status")
        if (status is LoginState.LoggedIn) {
            val cid = status.cid
            // A logged-in state without a cid saves nothing; it is not an error.
            if (cid != null) ApiRegistry.getPlatformApi(SellerDataService::class.java).saveSelection(cid)
        } else if (status is LoginState.LoggedOut) {
            val signedOutCid = status.signedOutUserCid
            // Other LoginState subtypes fall through with only the log line.
            if (signedOutCid != null) ApiRegistry.getPlatformApi(SellerDataService::class.java).dismissMessage(signedOutCid)
        }
    }
}
