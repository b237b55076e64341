package seller.messagecenter.action

import android.os.Looper
import app.messages2.MessageAction
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.TagInput
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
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

/** The seller reports a conversation's message as spam: the tag goes on that message; the spam screen gets success, or failure when refused. */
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

    /** Submits the "spam" reason for message M-2 of INC-1, as the spam screen does; returns the screen's actions once [last] shows. */
    private fun submitSpam(last: MessageAction): Pair<RecordedRequest, List<MessageAction>> {
        val viewModel = SellerActionViewModel()
        val actions = mutableListOf<MessageAction>()
        viewModel.actionEvent.observeForever { actions += it }
        viewModel.launchTagUpdate(SellerMessageUpdateTaggingRequest("INC-1", "M-2"),
            SellerMessageTagsToBeSet(null, TagInput(listOf("Seller Reported Spam"), null)), true, TagAction.SPAM)
        val request = nextRequest()
        AppStart.idleUntil(5_000) { last in actions }
        return request to actions
    }

    @Test
    fun theSpamReasonTagsTheMessageAndTheScreenGetsSuccess() {
        local.start(jsonAnswer("""{"data":{"update_messages_tagging":{"status":"OK"}}}"""))

        val (request, actions) = submitSpam(SpamActionEvent.Success)

        assertEquals("update_messages_tagging", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val incident = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
            .getJSONArray("incidents").getJSONObject(0)
        assertEquals("INC-1", incident.getString("incidentId"))
        // The tag goes on the message, not on the whole incident.
        assertFalse(incident.has("tags"))
        val message = incident.getJSONArray("messages").getJSONObject(0)
        assertEquals("M-2", message.getString("messageId"))
        assertEquals("Seller Reported Spam", message.getJSONObject("tags").getJSONArray("add").getString(0))
        assertEquals(SpamActionEvent.Success, actions.last())
    }

    @Test
    fun aRefusedReportGivesTheScreenFailure() {
        local.start(jsonAnswer("""{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""))

        assertEquals(SpamActionEvent.Failure, submitSpam(SpamActionEvent.Failure).second.last())
    }
}
