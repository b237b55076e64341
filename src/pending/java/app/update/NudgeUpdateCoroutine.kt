package app.update

import app.module3.ApiRegistry
import forceupdate.ForceUpdateController
import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet

internal class NudgeUpdateCoroutine(private val sheet: AppNudgeUpdateBottomSheet) {
    suspend fun run(){
        // Shows the update UI unconditionally, with no check that an update is required.
        ApiRegistry.getPlatformApi(ForceUpdateController::class.java).showUpdateInFragment(sheet)
    }

}
