/*
 * Runs the force-update check for the root activity: collect asks the controller to prompt, then
 * follows updateState and shows the nudge or forced-update screen for each matching state.
 */
package app.root

import app.module3.ApiRegistry
import com.miroro.glass.seller.integration.SellerRootActivity
import forceupdate.ForceUpdateController
import forceupdate.StartupState
import kotlinx.coroutines.flow.FlowCollector

internal class SellerRootCollector(private val activity: SellerRootActivity) {
    suspend fun collect() {
        val api = ApiRegistry.getPlatformApi(ForceUpdateController::class.java)
        api.promptUpdate()
        // Suspends here while updateState is collected, so code after this call waits until
        // collection ends.
        api.updateState.collect(CollectorEmitter(api, activity))
    }

    internal class CollectorEmitter(
        private val viewModel: ForceUpdateController,
        private val activity: SellerRootActivity,
    ) : FlowCollector<StartupState> {
        override suspend fun emit(value: StartupState) {
            // States other than the two update states are ignored.
            when (value) {
                StartupState.NUDGE_APP_UPDATE -> viewModel.showNudgeUpdate()
                StartupState.REQUIRES_APP_UPDATE -> viewModel.showForceUpdate(activity)
                else -> {}
            }
        }
    }
}
