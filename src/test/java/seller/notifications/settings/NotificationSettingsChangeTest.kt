package seller.notifications.settings

import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import event.state.ScanState
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seller changes an event's push setting: the settings view model updates the subscription the seller has, or creates the missing one. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsChangeTest {
    @get:Rule
    val local = LocalServer()

    /** Submits [push] for ORDER_CREATED as the change screen does once a frequency is picked; returns the request and the final state. */
    private fun submit(push: Subscription, answer: String): Pair<RecordedRequest, ScanState?> {
        local.start(jsonAnswer(answer))
        val settings = LanleLorSettingsViewModel()
        settings.settingsEvent.value = LanleLorEvent("ORDER_CREATED", "Order created", "1", "ORDER", "", listOf("DAILY"),
            true, false, push, null, mobilePushSelected = true, pullSelected = false, isSaveAllowed = true)
        settings.submitChanges()
        assertTrue(AppStart.idleUntil(20_000) { settings.uiState.value != null })
        val request = local.server.takeRequest()
        return request to settings.uiState.value
    }

    @Test
    fun anExistingSubscriptionIsUpdated() {
        val (request, state) = submit(Subscription("S1", "MOBILE_PUSH", "PUSH-1", "ACTIVE", "DAILY", true),
            """{"data":{"update_notification_updateSubscription":{"status":"SUCCESS"}}}""")

        assertEquals("update_subscription", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val item = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        assertEquals("S1", item.getString("subscriptionId"))
        assertEquals("DAILY", item.getString("frequency"))
        assertEquals("ACTIVE", item.getString("status"))
        assertTrue(state is ScanState.Active)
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
}
