/*
 * Syncs seller data with the login state: the refresh call completes before ScreenViewModel's
 * current item is read and logged under the owner's tag.
 */
package app.lifecycle

import app.auth3.LoginState
import logging.Logger3
import app.module3.ApiRegistry
import home.ScreenViewModel
import app.ui.service.SellerDataService

/**
 * Refreshes [SellerDataService], then logs the current status and saves the user id when logged in.
 */
internal class ExecuteStatusRefresher(private val owner: ExecuteRefreshMonitor) {
    suspend fun execute() {
        ApiRegistry.getPlatformApi(SellerDataService::class.java).refresh()
        val status = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getCurrentItem()
        Logger3.log(owner.tagSource.tag, "onExecute() status=$status")

        // LoggedOut and any other state are only logged; a null cid saves nothing.
        if (status is LoginState.LoggedIn) {
            val cid = status.cid
            if (cid != null) ApiRegistry.getPlatformApi(SellerDataService::class.java).saveSelection(cid)
        }
    }
}
