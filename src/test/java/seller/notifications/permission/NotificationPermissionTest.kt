package seller.notifications.permission

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.provider.Settings
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.permission.PermissionGranted
import app.permission.PermissionType
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.notifications.ui.permission.view.LanleLorPermissionBottomSheet
import glass.platform.permissions.api.PermissionsFlowController
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.shown
import networkdefaults.LocalServer
import notifications2.NotificationPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.widget.TextView
import app.login.SignedInApp
import seller.orderdetails.SignedInOrder

/** The dashboard asks a seller with notifications off to turn them on: the prompt's button asks the system for POST_NOTIFICATIONS, or sends to the app's settings once the system dialog was shown twice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationPermissionTest {
    @get:Rule
    val local = LocalServer()
    private val app = RuntimeEnvironment.getApplication()

    /** A seller who may change notifications, with the device's notifications off, signs in: the dashboard, once its page and KPIs are in, shows the sheet. */
    private fun prompt(): LanleLorPermissionBottomSheet {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = SignedInMessages(local).start(mapOf("get_homePage_initiate" to """{"data":{"get_homePage_initiate":{"widgets":[
            {"name":"KPI_M","type":"SMALL","order":1,"cards":[{"name":"KPI_Unshipped_Order_M","text":"Unshipped","order":1,
                "callBack":"callbackValue(name:TodayOrder,type:KPI){value}"}]}]}}}"""))
        assertTrue(AppStart.describe(screen), screen.fragments.any { it.trim().endsWith("SellerDashboardFragment") })
        return shown(screen.activity, LanleLorPermissionBottomSheet::class.java)
    }

    @Test
    fun turnOnAsksTheSystemAndTheAppHearsTheGrant() {
        val sheet = prompt()
        val activity = sheet.requireActivity()
        assertEquals(app.getString(com.miroro.android.seller.R.string.turn_on_displayed_text), sheet.binding.primaryButton.text.toString())

        sheet.binding.primaryButton.performClick()
        AppStart.idleUntil(5_000) { shadowOf(activity).lastRequestedPermission != null }

        val asked = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        val flow = ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppStart.idleUntil(5_000) { flow.events().replayCache.isNotEmpty() }

        val event = flow.events().replayCache.single()
        assertEquals("notificationRequestId", event.requestId)
        assertEquals(listOf(PermissionGranted(PermissionType.POST_NOTIFICATIONS)), event.results)
        assertTrue(flow.isGranted(PermissionType.POST_NOTIFICATIONS))
        assertFalse(sheet.isAdded)
        // The system dialog is counted: the third prompt sends to the settings instead.
        assertEquals(1, SignedInSeller.await { NotificationPrefs.systemDialogShowCountPref.value.get() })
    }

    @Test
    fun afterTwoSystemDialogsTheButtonOpensTheAppsSettings() {
        SignedInSeller.await { NotificationPrefs.store.addToSystemDialogShowCount(2) }
        val sheet = prompt()
        val activity = sheet.requireActivity()
        assertEquals(app.getString(com.miroro.android.seller.R.string.go_to_settings_displayed_text), sheet.binding.primaryButton.text.toString())

        sheet.binding.primaryButton.performClick()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun remindMeLaterClosesThePrompt() = act({ it.secondaryText }, askAgain = true)

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun remindMeLaterClosesThePromptOnAPhone() = act({ it.secondaryText }, askAgain = true)

    @Test
    fun dontAskAgainClosesThePromptForGood() = act({ it.tertiaryText }, askAgain = false)

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun dontAskAgainClosesThePromptForGoodOnAPhone() = act({ it.tertiaryText }, askAgain = false)

    /** A finger on the prompt's drawn [word] closes it; the app asks again later only for [askAgain]. */
    private fun act(word: (com.miroro.glass.seller.notifications.databinding.LanleLorPermissionBottomSheetBinding) -> TextView, askAgain: Boolean) {
        val sheet = prompt()
        val view = word(sheet.binding)
        assertTrue(SignedInApp.wordDrawn(view))
        SignedInOrder.finger(view)
        assertTrue(AppStart.idleUntil(5_000) { !sheet.isAdded })
        assertEquals(askAgain, SignedInSeller.await { NotificationPrefs.askAgainPref.value.get() })
    }
}
