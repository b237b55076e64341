package seller.messagecenter.action

import seller.orderdetails.SignedInOrder
import app.login.SignedInApp
import app.messages2.MessageAction
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.TagInput
import android.view.View
import com.miroro.android.seller.R
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageSpamFragment
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.click
import messagecenter.SignedInMessages.Companion.onScreen
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.tap
import messagecenter.SignedInMessages.Companion.texts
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tags.TagAction
import java.util.concurrent.TimeUnit

/** The seller reports a conversation's message as spam with a reason: the tag goes on that message and the conversation hears of it; a refused report gives the spam screen failure. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpamTagTest {
    private companion object {
        /** The message details' spam menu action (SellerActionViewModel.onMenuAction). */
        const val SPAM_ACTION = 2131364600
    }

    @get:Rule
    val local = LocalServer()

    /** The next request the server gets, running the main looper until it comes (the view model starts its work there). */
    private fun nextRequest(): RecordedRequest {
        var request: RecordedRequest? = null
        AppStart.idleUntil(10_000) { request = request ?: local.server.takeRequest(20, TimeUnit.MILLISECONDS); request != null }
        return request ?: throw AssertionError("no request")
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
    fun theConversationsSpamActionTagsItsLastMessageWithTheChosenReason() = report { activity, _ ->
        // The toolbar's spam action, offered for a customer's message.
        AppStart.idleUntil(5_000) { activity.findViewById<View>(SPAM_ACTION) != null }
        click(activity.findViewById<View>(SPAM_ACTION)!!)
    }

    @Test
    fun theConversationsReportSpamButtonTagsItsLastMessageToo() = report { _, details ->
        // The bottom button, by its word.
        val word = details.context.getString(R.string.seller_messages_report_spam)
        onScreen(details, word)
        tap(details, word)
    }

    /** Opens Ann's conversation from the inbox, reports its last message as spam by [open] and the spam sheet's "spam" reason, and checks what goes out and what shows. */
    private fun report(open: (android.app.Activity, View) -> Unit) {
        val app = SignedInMessages(local)
        app.conversation["update_messages_tagging"] = """{"data":{"update_messages_tagging":{"status":"OK"}}}"""
        val screen = app.start(app.conversation, "sellercenter://seller/inbox")
        tap(screen.activity.window.decorView, "Ann")
        val details = shown(screen.activity, SellerMessageDetailsFragment::class.java)
        assertTrue(texts(details.requireView()).toString(), AppStart.idleUntil(20_000) { "Any news?" in texts(details.requireView()) })

        open(screen.activity, details.requireView())
        val sheet = shown(screen.activity, SellerMessageSpamFragment::class.java)
        tap(sheet.requireView(), sheet.getString(R.string.seller_messages_spam_reason_spam))
        // Submit reads its word, drawn, and takes a finger.
        val submit = sheet.binding.submitButton
        assertEquals(sheet.getString(R.string.seller_messages_spam_submit), submit.text.toString())
        assertTrue(SignedInApp.wordDrawn(submit))
        SignedInOrder.finger(submit)

        val incident = JSONObject(app.next("update_messages_tagging").body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
            .getJSONArray("incidents").getJSONObject(0)
        assertEquals("INC-1", incident.getString("incidentId"))
        // The tag goes on the message, not on the whole incident.
        assertFalse(incident.has("tags"))
        val message = incident.getJSONArray("messages").getJSONObject(0)
        assertEquals("M-2", message.getString("messageId"))
        assertEquals("Seller Reported Spam", message.getJSONObject("tags").getJSONArray("add").getString(0))
        // The conversation hears of it and tells the seller; the thread's messages stay on screen.
        val reported = screen.activity.getString(2131954405)
        assertTrue(AppStart.idleUntil(5_000) { reported in texts(screen.activity.window.decorView) })
        listOf("Where is it?", "Any news?").forEach { onScreen(details.requireView(), it) }
    }

    @Test
    fun aRefusedReportGivesTheScreenFailure() {
        local.start(jsonAnswer("""{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""))

        assertEquals(SpamActionEvent.Failure, submitSpam(SpamActionEvent.Failure).second.last())
    }
}
