/*
 * Runs the force-update check for a fragment: asks ForceUpdateController whether an update is
 * required, then either shows the update in the fragment or shows an alert through AlertPresenter.
 */
package app.update

import app.alerts.AlertPresenter
import app.module3.ApiRegistry
import forceupdate.ForceUpdateController
import glass.platform.app.update.ui.AppForceUpdateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ForceUpdateCoroutine(private val fragment: AppForceUpdateFragment) {

    /** Starts [run] in [scope]; the Java click listener's entry point. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }

    suspend fun run() {
        val config = ApiRegistry.getPlatformApi(ForceUpdateController::class.java).checkUpdateRequired()
        if (config) {
            ApiRegistry.getPlatformApi(ForceUpdateController::class.java).showUpdateInFragment(fragment)
        } else {
            // requireContext throws when the fragment is not attached, so this branch needs an
            // attached fragment.
            ApiRegistry.getPlatformApi(AlertPresenter::class.java).showAlert(fragment.requireContext())
        }
    }
}
