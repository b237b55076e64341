package messagecenter

import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.ui.conversationList.view.SellerConversationListFragment
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import kotlinx.coroutines.runBlocking
import messagecenter.SignedInMessages.Companion.click
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.tap
import messagecenter.SignedInMessages.Companion.texts
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.messagecenter.request.SellerMessageListRequest

/** The seller lists conversations from the Messages tab: the first page is asked for and each incident shows as a row; an empty page is no results. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theMessagesTabListsThePagesConversations() {
        val seller = SignedInMessages(local)
        val screen = seller.start(seller.conversation)
        val tabs = screen.activity.findViewById<BottomNavigationView>(app.navigation3.R.id.bottom_navigation_view)!!
        val messages = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.single { it.title == "Messages" }

        click(tabs.findViewById(messages.itemId)!!)

        val payload = JSONObject(seller.next("get_messages_conversationList").body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
        assertEquals(1, payload.getJSONObject("pagination").getInt("start"))
        assertEquals(25, payload.getJSONObject("pagination").getInt("limit"))
        val list = shown(screen.activity, SellerConversationListFragment::class.java)
        AppStart.idleUntil(5_000) { "Ann" in texts(list.requireView()) }
        // The row names the customer and counts the unread messages.
        assertTrue(texts(list.requireView()).toString(), texts(list.requireView()).containsAll(listOf("Ann", "1")))
    }

    @Test
    fun backFromAConversationShowsTheInbox() {
        val seller = SignedInMessages(local)
        val screen = seller.start(seller.conversation, "sellercenter://seller/inbox")
        tap(screen.activity.window.decorView, "Ann")
        val details = shown(screen.activity, SellerMessageDetailsFragment::class.java)
        AppStart.idleUntil(5_000) { "Any news?" in texts(details.requireView()) }

        // The inbox's list comes back with its state, and its row.
        (screen.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val list = shown(screen.activity, SellerConversationListFragment::class.java)
        assertTrue(texts(list.requireView()).toString(), AppStart.idleUntil(5_000) { "Ann" in texts(list.requireView()) })
    }

    @Test
    fun anEmptyPageIsNoResults() {
        local.start(jsonAnswer("""{"data":{"get_messages_conversationList":{"totalCount":0,"incidents":[]}}}"""))

        // The first page as the conversation list screen asks for it, with no filter chosen.
        val page = runBlocking {
            ApiRegistry.requireApi(SellerMessageRepository::class.java).sendWithAttachments(linkedMapOf<String, String>(),
                SellerMessageListRequest(status = "", incidentTags = emptyList(), tags = emptyList(), start = 1, limit = 25, search = "")).execute()
        }

        // An empty page is the no-results state, not an empty success.
        assertTrue(page.error is ContentNotFoundFailure)
    }
}
