package seller.messagecenter.action

import android.os.Looper
import app.messages2.MessageAction
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.TagInput
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tags.TagAction
import java.util.concurrent.TimeUnit

/** The seller reports a conversation's message as spam: the tag goes on that message, and the spam screen closes on success. */
@RunWith(RobolectricTestRunner::class)
class SpamTagTest {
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
    fun theSpamReasonTagsTheMessageAndTheScreenGetsSuccess() {
        local.start(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":{"update_messages_tagging":{"status":"OK"}}}"""))
        val viewModel = SellerActionViewModel()
        val actions = mutableListOf<MessageAction>()
        viewModel.actionEvent.observeForever { actions += it }

        // As the spam screen submits once the "spam" reason is chosen.
        viewModel.launchTagUpdate(SellerMessageUpdateTaggingRequest("INC-1", "M-2"),
            SellerMessageTagsToBeSet(null, TagInput(listOf("Seller Reported Spam"), null)), true, TagAction.SPAM)

        val request = nextRequest()
        assertEquals("update_messages_tagging", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val incident = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
            .getJSONArray("incidents").getJSONObject(0)
        assertEquals("INC-1", incident.getString("incidentId"))
        // The tag goes on the message, not on the whole incident.
        assertFalse(incident.has("tags"))
        val message = incident.getJSONArray("messages").getJSONObject(0)
        assertEquals("M-2", message.getString("messageId"))
        assertEquals("Seller Reported Spam", message.getJSONObject("tags").getJSONArray("add").getString(0))
        val deadline = System.currentTimeMillis() + 5_000
        while (SpamActionEvent.Success !in actions && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(SpamActionEvent.Success, actions.last())
    }
}
