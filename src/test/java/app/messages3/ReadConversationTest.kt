package app.messages3

import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.tap
import messagecenter.SignedInMessages.Companion.texts
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The seller opens a conversation from the inbox: its messages load by incident id and show, and its unread ones are marked read. */
@RunWith(RobolectricTestRunner::class)
class ReadConversationTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aTappedConversationShowsItsMessagesAndItsUnreadOnesAreMarkedRead() {
        val app = SignedInMessages(local)
        // A reply of the seller's that could not be delivered comes with its error code.
        app.conversation["GetMessages"] = app.conversation["GetMessages"]!!.replace("""}]}}}""",
            """},{"messageId":"M-3","fromName":"Acme","message":{"strippedText":"On its way."},"createdAt":1700000200000,
            "status":"FAILED","deliveryErrorCode":"431"}]}}}""")
        val screen = app.start(app.conversation, "sellercenter://seller/inbox")

        tap(screen.activity.window.decorView, "Ann")

        val fetch = app.next("GetMessages")
        assertEquals("INC-1", JSONObject(fetch.body.readUtf8()).getJSONObject("variables").getJSONObject("payload").getString("incidentId"))
        val details = shown(screen.activity, SellerMessageDetailsFragment::class.java)
        // The list and the failed delivery's alert come from the answer on the app's own threads.
        assertTrue("list ${texts(details.requireView())}, alert '${details.binding.errorAlert.textView.text}'",
            AppStart.idleUntil(20_000) { "On its way." in texts(details.requireView()) && details.binding.errorAlert.textView.text.isNotEmpty() })
        assertTrue(texts(details.requireView()).toString(),
            texts(details.requireView()).containsAll(listOf("Where is it?", "Any news?", "On its way.")))
        // The failed delivery shows the message for its code.
        assertEquals(RuntimeEnvironment.getApplication().getString(2131954336), details.binding.errorAlert.textView.text.toString())
        val mark = app.next("MarkMessageRead")
        val incident = JSONObject(mark.body.readUtf8()).getJSONObject("variables").getJSONObject("payload").getJSONArray("incidents").getJSONObject(0)
        assertEquals("INC-1", incident.getString("incidentId"))
        assertEquals("M-2", incident.getJSONArray("messageIds").getString(0))
        // Once read, the unread count is fetched again.
        app.next("get_messages_mailCount")
    }
}
