package app.update

import app.module3.ApiRegistry
import forceupdate.ForceUpdateController
import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet
import kotlinx.coroutines.CoroutineScope

/** The nudge sheet's update step, as the coroutine block that its update button launches. */
internal class NudgeUpdateCoroutine(private val sheet: AppNudgeUpdateBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        // Shows the update UI unconditionally, with no check that an update is required.
        ApiRegistry.getPlatformApi(ForceUpdateController::class.java).showUpdateInFragment(sheet)
    }

}
