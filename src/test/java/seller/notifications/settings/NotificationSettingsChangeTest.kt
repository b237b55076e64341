package seller.notifications.settings

import app.login.SignedInApp
import android.Manifest
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.notifications.ui.settings.view.SellerInAppNotificationsFragment
import com.miroro.glass.seller.notifications.ui.settings.view.SellerNotificationSettingsFragment
import living.design.widget.Nudge
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.tap
import messagecenter.SignedInMessages.Companion.texts
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import event.state.ScanState
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import seller.orderdetails.SignedInOrder
import java.util.concurrent.TimeUnit

/** The seller changes an event's push setting, from the notifications' settings: the subscription the seller has is updated, or the missing one created; a refused change shows its alert over what the server holds. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsChangeTest {
    @get:Rule
    val local = LocalServer()

    /** Submits [push] for ORDER_CREATED as the change screen does once a frequency is picked; returns the request and the final state. */
    private fun submit(push: Subscription, answer: String): Pair<RecordedRequest, ScanState?> {
        // After a stored create, the app reads the seller's events again for the stored subscription's id.
        local.start(jsonAnswer(answer), jsonAnswer("""{"data":{"get_notification_getEvents":[]}}"""))
        val settings = LanleLorSettingsViewModel()
        settings.settingsEvent.value = LanleLorEvent("ORDER_CREATED", "Order created", "1", "ORDER", "", listOf("DAILY"),
            true, false, push, null, mobilePushSelected = true, pullSelected = false, isSaveAllowed = true)
        settings.submitChanges()
        assertTrue(AppStart.idleUntil(20_000) { settings.uiState.value != null })
        val request = local.server.takeRequest()
        return request to settings.uiState.value
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aFrequencyPickedInTheSettingsFromTheNotificationsUpdatesTheSubscription() {
        // With push allowed, the notifications list offers its settings in the onboarding nudge.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val app = SignedInMessages(local)
        val answers = mutableMapOf(
            "getSubscription" to """{"data":{"get_notification_getEvents":[{"resourceName":"ORDER","resourceNameFormatted":"Orders",
                "eventType":"ORDER_CREATED","eventTypeFormatted":"New Orders","description":"A new order","channelTypes":["MOBILE_PUSH","PULL"],
                "supportedFrequency":{"MOBILE_PUSH":["0m","1d"]},"subscription":[{"subscriptionId":"S1","channelType":"MOBILE_PUSH",
                "channelName":"PUSH-1","status":"ACTIVE","frequency":"0m"},{"subscriptionId":"S2","channelType":"PULL",
                "channelName":"PULL-1","status":"INACTIVE","frequency":"0m"}]}]}}""",
            "update_subscription" to """{"data":{"update_notification_updateSubscription":{"status":"SUCCESS"}}}""",
        )
        val screen = app.start(answers, "sellercenter://seller/notifications")
        val list = shown(screen.activity, SellerInAppNotificationsFragment::class.java)
        val nudge = list.requireView().findViewById<Nudge>(R.id.notifications_nudge)!!
        AppStart.idleUntil(5_000) { nudge.isShown }
        // The nudge tells what it offers, and its button, by its text, opens the settings.
        assertTrue(texts(nudge).toString(), texts(nudge).containsAll(listOf(list.getString(R.string.seller_notifications_nudge_title),
            list.getString(R.string.seller_notifications_nudge_content))))

        tap(nudge, list.getString(R.string.seller_notifications_nudge_action))
        val settings = shown(screen.activity, SellerNotificationSettingsFragment::class.java)
        tap(settings.requireView(), "New Orders")
        SignedInApp.noErrorShown(settings.requireView())
        val change = AppStart.startActivity(shadowOf(screen.activity).nextStartedActivityForResult.intent)
        // The push and email switches read their words, drawn.
        listOf(R.id.push_switch to R.string.seller_notifications_settings_push_switch, R.id.email_switch to R.string.seller_notifications_settings_email_switch)
            .forEach { (id, word) ->
                val label = change.findViewById<android.view.View>(id)!!.findViewById<android.widget.TextView>(R.id.label)!!
                assertEquals(change.getString(word), label.text.toString())
                assertTrue(SignedInApp.wordDrawn(label))
            }
        val updated = change.getString(R.string.subscription_state_message)
        fun shows(word: String) = word in texts(change.window.decorView)
        /** A finger on [view]; the change it makes goes out; returns its first item. */
        fun send(view: android.view.View): JSONObject {
            SignedInOrder.finger(view)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            return JSONObject(app.next("update_subscription").body.readUtf8()).getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        }
        val radios = change.findViewById<android.widget.RadioGroup>(R.id.frequency_group)!!
        fun checked() = (0 until radios.childCount).map { radios.getChildAt(it) as android.widget.RadioButton }.filter { it.isChecked }.map { it.text.toString() }
        val item = send(SignedInMessages.onScreen(change.window.decorView, change.getString(R.string.sellerSubscription_day)))
        assertEquals("S1", item.getString("subscriptionId"))
        assertEquals("1d", item.getString("frequency"))
        assertEquals("ACTIVE", item.getString("status"))

        // Push off at Daily is stored; then the server refuses the e-mail change.
        assertTrue(AppStart.idleUntil(20_000) { shows(updated) })
        val push = change.findViewById<living.design.widget.Switch>(R.id.push_switch)!!
        assertEquals("INACTIVE", send(push).getString("status"))
        assertTrue(AppStart.idleUntil(20_000) { shows(updated) })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        answers["update_subscription"] = """{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""
        val email = change.findViewById<living.design.widget.Switch>(R.id.email_switch)!!
        send(email)
        val alert = change.findViewById<android.view.View>(R.id.alert)!!
        assertTrue(AppStart.idleUntil(20_000) { alert.isShown })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The alert stays with its word, and the controls show what the server holds.
        val word = "Service unavailable. The service can't be reached right now. Try again later."
        assertTrue(SignedInApp.wordDrawn(SignedInMessages.onScreen(alert, word)))
        assertFalse(push.isChecked || email.isChecked || shows(updated))
        assertEquals(listOf(change.getString(R.string.sellerSubscription_day)), checked())
    }

    /** The seller's New Orders event: push S1 on at real time, and [email] (the PULL subscription) if the server holds one. */
    private fun events(email: String?) = """{"data":{"get_notification_getEvents":[{"resourceName":"ORDER","resourceNameFormatted":"Orders",
        "eventType":"ORDER_CREATED","eventTypeFormatted":"New Orders","description":"A new order","channelTypes":["MOBILE_PUSH","PULL"],
        "supportedFrequency":{"MOBILE_PUSH":["0m","1d"]},"subscription":[{"subscriptionId":"S1","channelType":"MOBILE_PUSH",
        "channelName":"PUSH-1","status":"ACTIVE","frequency":"0m"}${email?.let { ",$it" } ?: ""}]}]}}"""

    /** New Orders' change screen, opened by finger from the notifications' settings as [app] serves [answers]. */
    private fun openChange(app: SignedInMessages, answers: Map<String, String>): android.app.Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = app.start(answers, "sellercenter://seller/notifications")
        val list = shown(screen.activity, SellerInAppNotificationsFragment::class.java)
        val nudge = list.requireView().findViewById<Nudge>(R.id.notifications_nudge)!!
        AppStart.idleUntil(5_000) { nudge.isShown }
        tap(nudge, list.getString(R.string.seller_notifications_nudge_action))
        tap(shown(screen.activity, SellerNotificationSettingsFragment::class.java).requireView(), "New Orders")
        return AppStart.startActivity(shadowOf(screen.activity).nextStartedActivityForResult.intent)
    }

    private val refused = """{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""
    private fun RecordedRequest.operation() = getHeader("X-APOLLO-OPERATION-NAME")
    private fun RecordedRequest.items() = JSONObject(body.clone().readUtf8()).getJSONObject("variables").getJSONArray("input")

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun afterAStoredCreateTheChannelsNextChangeUpdatesIt() {
        val app = SignedInMessages(local)
        val answers = mutableMapOf("getSubscription" to events(null),
            "create_subscription" to """{"data":{"create_notification_createSubscription":{"status":"SUCCESS"}}}""",
            "update_subscription" to """{"data":{"update_notification_updateSubscription":{"status":"SUCCESS"}}}""")
        val change = openChange(app, answers)
        val email = change.findViewById<living.design.widget.Switch>(R.id.email_switch)!!
        val updated = change.getString(R.string.subscription_state_message)
        app.sent.clear()
        fun sent(operation: String) = app.sent.filter { it.operation() == operation }

        // E-mail on: the server has no e-mail subscription, so it is created; once stored, the server holds it (S2)
        // and refuses another create.
        answers["getSubscription"] = events("""{"subscriptionId":"S2","channelType":"PULL","channelName":"PULL-1","status":"ACTIVE","frequency":"0m"}""")
        SignedInOrder.finger(email)
        assertTrue(AppStart.idleUntil(20_000) { updated in texts(change.window.decorView) })
        answers["create_subscription"] = refused
        val create = sent("create_subscription").single().items()
        assertEquals(1, create.length())
        assertEquals("PULL", create.getJSONObject(0).getString("channelType"))
        assertEquals("ACTIVE", create.getJSONObject(0).getString("status"))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // E-mail off updates S2, and that one touch sends nothing else.
        SignedInOrder.finger(email)
        fun changes() = sent("update_subscription").size + sent("create_subscription").size
        AppStart.idleUntil(20_000) { changes() > 1 }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        AppStart.idleUntil(2_000) { changes() > 2 }
        assertEquals(1, sent("create_subscription").size)
        val update = sent("update_subscription").single().items()
        assertEquals(1, update.length())
        assertEquals("S2", update.getJSONObject(0).getString("subscriptionId"))
        assertEquals("INACTIVE", update.getJSONObject(0).getString("status"))
        assertFalse(email.isChecked || change.findViewById<android.view.View>(R.id.alert)!!.isShown)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aLateStoredChangeBeforeARefusedOneLeavesTheControlsOnWhatTheServerHolds() {
        val app = SignedInMessages(local)
        val answers = mutableMapOf("getSubscription" to events("""{"subscriptionId":"S2","channelType":"PULL","channelName":"PULL-1","status":"INACTIVE","frequency":"0m"}"""),
            "update_subscription" to """{"data":{"update_notification_updateSubscription":{"status":"SUCCESS"}}}""")
        val change = openChange(app, answers)
        // The server keeps its answer to the first update until it is let go.
        val served = local.server.dispatcher
        val late = java.util.concurrent.CountDownLatch(1)
        val first = java.util.concurrent.atomic.AtomicBoolean(true)
        local.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest): okhttp3.mockwebserver.MockResponse = served.dispatch(request).also {
                if (request.operation() == "update_subscription" && first.getAndSet(false)) late.await(20, TimeUnit.SECONDS)
            }
        }
        val push = change.findViewById<living.design.widget.Switch>(R.id.push_switch)!!
        val email = change.findViewById<living.design.widget.Switch>(R.id.email_switch)!!
        val alert = change.findViewById<android.view.View>(R.id.alert)!!
        app.sent.clear()
        /** Each update's (subscription, status) items. */
        fun updates() = app.sent.filter { it.operation() == "update_subscription" }.map { it.items() }
            .map { u -> (0 until u.length()).map { u.getJSONObject(it).let { i -> i.getString("subscriptionId") to i.getString("status") } } }

        // Push off goes out and is stored, but its answer comes late; e-mail on goes out after it and is refused.
        SignedInOrder.finger(push)
        assertTrue(AppStart.idleUntil(20_000) { updates().size == 1 })
        answers["update_subscription"] = refused
        SignedInOrder.finger(email)
        assertTrue(AppStart.idleUntil(20_000) { updates().size == 2 })
        AppStart.idleUntil(3_000) { alert.isShown }
        late.countDown()
        AppStart.idleUntil(20_000) { alert.isShown && !push.isChecked }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        AppStart.idleUntil(2_000) { updates().size > 2 }

        assertEquals(listOf(listOf("S1" to "INACTIVE"), listOf("S1" to "INACTIVE", "S2" to "ACTIVE")), updates())
        // The server holds push off and e-mail off: so do the controls, under the refusal's alert, with no word of an update.
        val word = "Service unavailable. The service can't be reached right now. Try again later."
        assertTrue(SignedInApp.wordDrawn(SignedInMessages.onScreen(alert, word)))
        assertFalse(push.isChecked || email.isChecked || change.getString(R.string.subscription_state_message) in texts(change.window.decorView))
    }

    /** The change screen's analytics name it by its page name, not by a placeholder object's text. */
    @Test
    fun theChangeScreensAnalyticsCarryItsPageName() {
        val change = openChange(SignedInMessages(local), mapOf("getSubscription" to events(null)))
        val screen = shown(change, com.miroro.glass.seller.notifications.ui.settings.view.LanleLorChangeSettingsFragment::class.java)
        assertEquals("LanleLorChangeSettingsBottomSheetFragment", screen.analyticsAttributes()["sellerPageName"])
    }

    @Test
    fun aMissingSubscriptionIsCreated() {
        val (request, state) = submit(Subscription(null, null, null, "ACTIVE", "DAILY", false),
            """{"data":{"create_notification_createSubscription":{"status":"SUCCESS"}}}""")

        assertEquals("create_subscription", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val item = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        assertEquals("ORDER_CREATED", item.getString("eventType"))
        assertEquals("ORDER", item.getString("resourceName"))
        assertEquals("MOBILE_PUSH", item.getString("channelType"))
        assertEquals("DAILY", item.getString("frequency"))
        assertTrue(state is ScanState.Active)
    }

    /** The frequencies that the server offers read as their words on the change screen, drawn: every 4 hours ("4h") reads "Every 4h". */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theOfferedFrequenciesReadTheirWords() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val app = SignedInMessages(local)
        val screen = app.start(mutableMapOf("getSubscription" to """{"data":{"get_notification_getEvents":[{"resourceName":"ORDER",
            "resourceNameFormatted":"Orders","eventType":"ORDER_CREATED","eventTypeFormatted":"New Orders","description":"A new order",
            "channelTypes":["MOBILE_PUSH"],"supportedFrequency":{"MOBILE_PUSH":["0m","4h","1d"]},"subscription":[{"subscriptionId":"S1",
            "channelType":"MOBILE_PUSH","channelName":"PUSH-1","status":"ACTIVE","frequency":"4h"}]}]}}"""), "sellercenter://seller/notifications")
        val list = shown(screen.activity, SellerInAppNotificationsFragment::class.java)
        val nudge = list.requireView().findViewById<Nudge>(R.id.notifications_nudge)!!
        AppStart.idleUntil(5_000) { nudge.isShown }
        SignedInOrder.finger(SignedInMessages.onScreen(nudge, list.getString(R.string.seller_notifications_nudge_action)))
        val settings = shown(screen.activity, SellerNotificationSettingsFragment::class.java)
        SignedInOrder.finger(SignedInMessages.onScreen(settings.requireView(), "New Orders"))
        val change = AppStart.startActivity(shadowOf(screen.activity).nextStartedActivityForResult.intent)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val radios = change.findViewById<android.widget.RadioGroup>(R.id.frequency_group)!!
        val options = (0 until radios.childCount).map { radios.getChildAt(it) as android.widget.RadioButton }
        assertEquals(listOf("Real time", "Every 4h", "Daily"), options.map { it.text.toString() })
        options.forEach { assertTrue(it.text.toString(), SignedInApp.wordDrawn(it)) }
    }
}
