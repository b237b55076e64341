package seller.messagecenter2

import android.os.Looper
import app.state5.SellerMessageEvent
import app.state5.Severity
import com.miroro.android.seller.AppStart
import messages.MessageEvent
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The seller replies in a conversation: the reply goes on the existing incident and shows in the thread, or an error shows. */
@RunWith(RobolectricTestRunner::class)
class ReplyInConversationTest {
    @get:Rule
    val local = LocalServer()

    /** The next request the server gets, running the main thread meanwhile (the view model starts its work there). */
    private fun nextRequest(): RecordedRequest {
        repeat(100) {
            local.server.takeRequest(50, TimeUnit.MILLISECONDS)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no request")
    }

    @Test
    fun theReplyGoesOnTheIncidentAsSellerToCustomerAndIsShown() {
        local.start(jsonAnswer("""{"data":{"create_messages_sendMessageOnIncident":
            {"incidentId":"INC-1","messageId":"M-3","message":"It ships today.","createdAt":"1700000200000","status":"SENT"}}}"""))
        // As the reply screen sets it up from the conversation it was opened for.
        val viewModel = MessageComposeViewModel().apply {
            conversationId = "INC-1"
            messageType = "CUSTOMER_TO_SELLER"
        }

        viewModel.templateSelectedHandler("It ships today.")

        val request = nextRequest()
        assertEquals("SendMessageOnExistingIncident", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val payload = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
        assertEquals("INC-1", payload.getString("incidentId"))
        assertEquals("It ships today.", payload.getString("message"))
        assertEquals("SELLER_TO_CUSTOMER", payload.getString("commType"))
        AppStart.idleUntil(5_000) { viewModel.messages.value != null }
        val shown = viewModel.messages.value as MessageEvent.ShowMessage
        assertEquals("It ships today.", shown.message.message?.textMessage)
    }

    @Test
    fun aReplyBeforeAPurchaseGoesAsPreTransactionAndARefusedOneShowsAnError() {
        local.start(jsonAnswer("""{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""))
        val viewModel = MessageComposeViewModel().apply {
            conversationId = "INC-2"
            messageType = "PRE_TRANSACTION_CUSTOMER_TO_SELLER"
        }
        val alerts = mutableListOf<SellerMessageEvent>()
        viewModel.alertState.observeForever { alerts += it }

        viewModel.templateSelectedHandler("Yes, in stock.")

        val payload = JSONObject(nextRequest().body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
        assertEquals("PRE_TRANSACTION_SELLER_TO_CUSTOMER", payload.getString("commType"))
        AppStart.idleUntil(5_000) { alerts.isNotEmpty() }
        assertEquals(Severity.Error.ordinal, alerts.single().messageType)
        assertNull(viewModel.messages.value)
    }
}
