package seller.notifications.usecase

import android.graphics.Rect
import android.view.View
import app.data.SellerDataSource
import app.login.SignedInApp
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.wordDrawn
import com.miroro.android.seller.R
import com.miroro.glass.seller.notifications.ui.settings.view.SellerNotificationSettingsFragment
import messagecenter.SignedInMessages.Companion.texts
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import app.module3.ApiRegistry
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import kotlinx.coroutines.runBlocking
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.notifications.SellerInAppNotificationsActivity
import com.miroro.glass.seller.notifications.ui.settings.view.SellerInAppNotificationsFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.tap
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/**
 * The seller opens the in-app notifications from their link: the list shows them under the prompt to turn
 * notifications on, a tap marks one read and opens its link, the prompt's button opens the notification
 * settings; an empty page is the no-notifications state.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InAppNotificationListTest {
    @get:Rule
    val local = LocalServer()

    private val notifications = mapOf(
        "GetNotifications" to """{"data":{"get_notification_getPullEvents":{"meta":{"count":1,"totalCount":1,"page":1},
            "events":[{"eventId":"E1","eventType":"ORDER_CREATED","status":"UNREAD","eventTime":1765000000000,
            "redirectUrl":"https://seller.example/orders/PO-1","payload":{"msg":"New order PO-1"}}]}}}""",
        "updateNotificationStatus" to """{"data":{"update_notification_updateEventsStatus":{"status":"SUCCESS"}}}""",
    )

    /** [view]'s rectangle on screen, which it fills whole (it shows with its height). */
    private fun onScreen(view: View): Rect {
        val rect = Rect()
        assertTrue("$view not whole on screen", view.isShown && view.height > 0 && view.getGlobalVisibleRect(rect) && rect.height() == view.height)
        return rect
    }

    @Test
    fun theNotificationsLinkListsThemAndATapMarksOneReadAndOpensItsLink() {
        val app = SignedInMessages(local)
        val screen = app.start(notifications, "sellercenter://seller/notifications")

        assertEquals(AppStart.describe(screen), SellerInAppNotificationsActivity::class.java, screen.activity.javaClass)
        val input = JSONObject(app.next("GetNotifications").body.readUtf8()).getJSONObject("variables").getJSONObject("pullEventsInput")
        assertEquals("READ,UNREAD", input.getString("status"))
        val list = shown(screen.activity, SellerInAppNotificationsFragment::class.java)
        // The prompt to turn notifications on shows above the notification.
        AppStart.idleUntil(5_000) { "New order PO-1" in texts(list.requireView()) }
        val row = checkNotNull(shownText(list.requireView(), "New order PO-1"))
        assertTrue(onScreen(list.requireView().findViewById<View>(R.id.notifications_nudge)!!).bottom <= onScreen(row).top)
        tap(list.requireView(), "New order PO-1")

        val update = JSONObject(app.next("updateNotificationStatus").body.readUtf8()).getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        assertEquals("E1", update.getString("eventId"))
        assertEquals("READ", update.getString("status"))
        // Once the service has it read, the notification's link opens.
        AppStart.idleUntil(5_000) { shadowOf(screen.activity).peekNextStartedActivity() != null }
        assertEquals("https://seller.example/orders/PO-1", shadowOf(screen.activity).nextStartedActivity?.dataString)
    }

    @Test
    fun thePromptsButtonOpensTheNotificationSettings() {
        val screen = SignedInMessages(local).start(notifications, "sellercenter://seller/notifications")
        val list = shown(screen.activity, SellerInAppNotificationsFragment::class.java)
        val action = RuntimeEnvironment.getApplication().getString(R.string.seller_notifications_nudge_action)
        AppStart.idleUntil(5_000) { shownText(list.requireView(), action) != null }
        onScreen(checkNotNull(shownText(list.requireView(), action)) { "no $action in ${texts(list.requireView())}" })

        tap(list.requireView(), action)
        shown(screen.activity, SellerNotificationSettingsFragment::class.java)
    }

    @Test
    fun anOnboardingSellersListSaysTheAccountIsNotLiveYet() {
        val app = SignedInApp(local, SignedInMessages.PERMISSIONS, account = ""","accountInfo":{"status":"ONBOARDING_ACTIVE"}""")
        app.start("sellercenter://seller/notifications") { notifications[it.getHeader("X-APOLLO-OPERATION-NAME")] }
        val list = app.shown(SellerInAppNotificationsFragment::class.java).requireView()
        val words = "Your account is still in onboarding. It isn't live until onboarding is complete."
        assertTrue(texts(list).toString(), AppStart.idleUntil(5_000) { shownText(list, words) != null })
        assertTrue(wordDrawn(shownText(list, words)!!))
    }

    @Test
    fun anEmptyPageIsTheNoNotificationsFailure() {
        local.start(jsonAnswer("""{"data":{"get_notification_getPullEvents":{"meta":{"count":0},"events":[]}}}"""))

        val result = runBlocking {
            ApiRegistry.requireApi(SellerDataSource::class.java).createPage(LinkedHashMap(), "DESC", 20, 1).execute()
        }

        // The list's view model shows its empty state on this failure.
        assertTrue(result.error is ContentNotFoundFailure)
    }
}
