package appupdate

import app.config.api.ConfigApi
import app.config7.EventSink
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import forceupdate.ForceUpdateController
import forceupdate.StartupState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Updating the app: the update check nudges or forces an update, from remote config and the nudges already shown. */
@RunWith(RobolectricTestRunner::class)
class UpdateDecisionTest {
    private val updates get() = ApiRegistry.getPlatformApi(ForceUpdateController::class.java)

    /** The decision that the splash screen and the root screen act on. */
    private fun decision(): Any? = runBlocking {
        updates.promptUpdate()
        updates.getUpdateState().value
    }

    @Test
    fun aFirstStartIsNudgedOnceAndForcedWhenTheConfigSaysSo() {
        // Nudges are only for a connected app.
        AppStart.goOnline()

        // No nudge shown yet, and the first wait in the config (PT0S) is over.
        assertEquals(StartupState.NUDGE_APP_UPDATE, decision())

        runBlocking { updates.showNudgeUpdate() }
        // The next nudge waits a day after this one.
        assertEquals(StartupState.APP_VERSION_OKAY, decision())

        // Remote config turns the forced update on.
        val key = "platform.app.forceUpgrade.enabled"
        ApiRegistry.getPlatformApi(EventSink::class.java).track(mapOf(key to true))
        val config = ApiRegistry.getPlatformApi(ConfigApi::class.java)
        val deadline = System.currentTimeMillis() + 5_000
        while (!config.getBoolean(key, false) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(StartupState.REQUIRES_APP_UPDATE, decision())
    }
}
