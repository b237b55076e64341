package app.messages3

import android.os.Looper
import app.messages2.MessageListState
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The seller opens a conversation: its messages load by incident id, and its unread messages are marked read. */
@RunWith(RobolectricTestRunner::class)
class ReadConversationTest {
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
    fun theThreadShowsItsMessagesAndItsUnreadOnesAreMarkedRead() {
        local.start(
            jsonAnswer("""{"data":{"get_messages_messageList":{"incidentMeta":{"incidentId":"INC-1","customerName":"Ann","subject":"Late parcel",
                "purchaseOrderNo":"PO-1","createdAt":1700000000000,"incidentTags":[]},"messages":[
                {"messageId":"M-1","fromName":"Ann","message":{"strippedText":"Where is it?"},"createdAt":1700000000000,"status":"READ"},
                {"messageId":"M-2","fromName":"Ann","message":{"strippedText":"Any news?"},"createdAt":1700000100000,"status":"UNREAD"},
                {"messageId":"M-3","fromName":"Acme","message":{"strippedText":"On its way."},"createdAt":1700000200000,"status":"FAILED","deliveryErrorCode":"431"}]}}}"""),
            jsonAnswer("""{"data":{"update_messages_markRead":{"status":"OK"}}}"""),
            jsonAnswer("""{"data":{"get_messages_mailCount":{"unreadCount":0}}}"""),
        )
        val viewModel = MessageDetailViewModel()

        viewModel.loadMessageDetails("INC-1")

        val fetch = nextRequest()
        assertEquals("GetMessages", fetch.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("INC-1", JSONObject(fetch.body.readUtf8()).getJSONObject("variables").getJSONObject("payload").getString("incidentId"))
        AppStart.idleUntil(5_000) { viewModel.uiState.value is MessageListState.Loaded }
        val loaded = viewModel.uiState.value as MessageListState.Loaded
        assertEquals("Late parcel", loaded.messageData.customerSubject)
        assertEquals(listOf("Where is it?", "Any news?", "On its way."), loaded.items.filterIsInstance<Message>().map { it.message?.textMessage })
        // A reply that could not be delivered brings its error code, for the screen's failure banner.
        assertEquals("431", loaded.cursor)
        assertEquals(listOf("M-2"), viewModel.messageItems)

        // The loader itself hands the unread ids on for marking read, in the background (the seller may read the inbox).

        val mark = nextRequest()
        assertEquals("MarkMessageRead", mark.getHeader("X-APOLLO-OPERATION-NAME"))
        val incident = JSONObject(mark.body.readUtf8()).getJSONObject("variables").getJSONObject("payload").getJSONArray("incidents").getJSONObject(0)
        assertEquals("INC-1", incident.getString("incidentId"))
        assertEquals("M-2", incident.getJSONArray("messageIds").getString(0))
        // Once read, the unread badge is fetched again.
        assertEquals("get_messages_mailCount", nextRequest().getHeader("X-APOLLO-OPERATION-NAME"))
    }
}
