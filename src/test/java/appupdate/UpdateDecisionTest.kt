package appupdate

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import app.config.api.ConfigApi
import app.config7.EventSink
import app.login.SignedInApp
import app.login.SignedInSeller
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import forceupdate.ForceUpdateController
import forceupdate.StartupState
import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Updating the app: the update check nudges or forces an update, from remote config and the nudges already shown. */
@RunWith(RobolectricTestRunner::class)
class UpdateDecisionTest {
    @get:Rule
    val local = LocalServer()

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
        // Background lookups of modules not started yet wait for the main thread, so the wait runs the main looper.
        assertTrue(AppStart.idleUntil(20_000) { config.getBoolean(key, false) })
        assertEquals(StartupState.REQUIRES_APP_UPDATE, decision())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDashboardShowsTheNudgeSheetOnce() {
        val app = SignedInApp(local, "[]")
        val activity = app.start("sellercenter://seller/home") { null }

        // One sheet, its title and buttons on screen.
        val sheet = app.shown(AppNudgeUpdateBottomSheet::class.java)
        for (id in listOf(R.id.title, R.id.neutral_btn, R.id.negative_btn)) {
            val view = sheet.requireView().findViewById<View>(id)!!
            assertTrue(view.isShown && view.height > 0)
        }
        sheet.requireView().findViewById<View>(R.id.negative_btn)!!.performClick()
        app.settle()
        assertTrue(sheet.dialog == null || !sheet.requireDialog().isShowing)

        // The seller leaves the app and comes back to the dashboard: no second sheet.
        leaveAndComeBack(activity)
        app.settle(3_000)
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<AppNudgeUpdateBottomSheet>())
    }

    /** The seller leaves the app and comes back to [activity]. */
    private fun leaveAndComeBack(activity: Activity) = InstrumentationRegistry.getInstrumentation().run {
        callActivityOnPause(activity)
        callActivityOnStop(activity)
        callActivityOnRestart(activity)
        callActivityOnStart(activity)
        callActivityOnResume(activity)
    }

    @Test
    fun aSellerWhoSignedInOfflineGetsOneSheetOnceOnline() {
        // Signed in while the device was offline: the dashboard shows no nudge.
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer("""{"data":{}}""")
        }
        val activity = AppStart.start(Uri.parse("sellercenter://seller/home"), maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity
        leaveAndComeBack(activity)
        AppStart.idleUntil(1_000) { false }

        // Online, the seller comes back to the dashboard: one sheet.
        AppStart.goOnline()
        leaveAndComeBack(activity)
        AppStart.idleUntil(3_000) { false }
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<AppNudgeUpdateBottomSheet>().size)
    }
}
