package app.messages

import app.module3.ApiRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miroro.android.seller.AppStart
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The seller's unread message count: fetched from the message service and shown on the Messages tab, kept when a fetch fails. */
@RunWith(RobolectricTestRunner::class)
class UnreadCountTest {
    @get:Rule
    val local = LocalServer()
    private val server get() = local.server

    /** Asks for the count again; the answer lands on the main thread, which runs until [expected] shows or 3 s pass. */
    private fun refresh(messages: SellerMessageRepository, expected: Int): Any? {
        messages.tagMessages(emptyMap())
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("get_messages_mailCount", request.getHeader("X-APOLLO-OPERATION-NAME"))
        AppStart.idleUntil(3_000) { messages.observeUnreadCount().value == expected }
        return messages.observeUnreadCount().value
    }

    @Test
    fun theMessagesTabShowsABadgeWhileMessagesAreUnread() {
        val screen = SignedInMessages(local).start(mapOf("get_messages_mailCount" to """{"data":{"get_messages_mailCount":{"unreadCount":3}}}"""))

        val tabs = screen.activity.findViewById<BottomNavigationView>(app.navigation3.R.id.bottom_navigation_view)!!
        val messages = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.single { it.title == "Messages" }
        assertTrue(AppStart.idleUntil(5_000) { tabs.getBadge(messages.itemId)?.isVisible == true })
    }

    @Test
    fun unreadCountFollowsTheServerAndSurvivesAFailedFetch() {
        local.start(
            MockResponse().setBody("""{"data":{"get_messages_mailCount":{"unreadCount":3}}}"""),
            MockResponse().setBody("""{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""),
        )
        val messages = ApiRegistry.requireApi(SellerMessageRepository::class.java)

        assertEquals(3, refresh(messages, expected = 3))
        // A failed fetch keeps the count: wait the whole time for a change that must not come.
        assertEquals(3, refresh(messages, expected = -1))
    }
}
