package messagecenter

import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.SellerConversationListResponse
import kotlinx.coroutines.runBlocking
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

/** The seller lists conversations: the message repository asks for a page and maps each incident to a row. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    @get:Rule
    val local = LocalServer()

    /** The first page as the conversation list screen asks for it, with no filter chosen. */
    private fun firstPage() = runBlocking {
        ApiRegistry.requireApi(SellerMessageRepository::class.java).sendWithAttachments(linkedMapOf<String, String>(),
            SellerMessageListRequest(status = "", incidentTags = emptyList(), tags = emptyList(), start = 1, limit = 25, search = "")).execute()
    }

    @Test
    fun aPageOfConversationsBecomesRowsAndAnEmptyPageIsNoResults() {
        local.start(
            jsonAnswer("""{"data":{"get_messages_conversationList":{"totalCount":40,
                "incidents":[{"incidentMeta":{"incidentId":"INC-1","customerName":"Ann","subject":"Late parcel","purchaseOrderNo":"PO-1",
                "createdAt":1700000000000,"incidentTags":["Follow Up"]},"statisticIncidentMeta":{"tags":[],"unreadCount":2}}]}}}"""),
            jsonAnswer("""{"data":{"get_messages_conversationList":{"totalCount":0,"incidents":[]}}}"""),
        )

        val page = firstPage().data as SellerConversationListResponse

        val request = local.server.takeRequest()
        assertEquals("get_messages_conversationList", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val payload = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
        assertEquals(1, payload.getJSONObject("pagination").getInt("start"))
        assertEquals(25, payload.getJSONObject("pagination").getInt("limit"))
        assertEquals("", payload.getJSONObject("filter").getString("status"))
        assertEquals(40, page.totalCount)
        val row = page.conversationItems.single()
        assertEquals("INC-1", row.conversationData.incidentId)
        assertEquals("Ann", row.conversationData.customerName)
        assertEquals("Late parcel", row.conversationData.subject)
        assertEquals(listOf("Follow Up"), row.conversationData.incidentTags)
        assertEquals(2, row.secondaryData.unreadCount)
        // An empty page is the no-results state, not an empty success.
        assertTrue(firstPage().error is ContentNotFoundFailure)
    }
}
