package seller.notifications.usecase

import app.data.SellerDataSource
import app.module3.ApiRegistry
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.notifications.service.SellerGetNotificationsResponse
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

/** The seller browses in-app notifications: one page is asked for in the chosen order and read into the notification model. */
@RunWith(RobolectricTestRunner::class)
class InAppNotificationListTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aPageIsAskedForInOrderAndReadIntoNotifications() {
        local.start(jsonAnswer("""{"data":{"get_notification_getPullEvents":{
            "meta":{"count":1,"totalCount":3,"page":1},
            "events":[{"eventId":"E1","eventType":"ORDER_CREATED","status":"UNREAD","eventTime":1765000000000,"payload":{"msg":"New order PO-1"}}]}}}"""))

        // As the notification list's view model asks for its first page: order, page size, page.
        val result = runBlocking {
            ApiRegistry.requireApi(SellerDataSource::class.java).createPage(LinkedHashMap(), "PRIORITY", 20, 1).execute()
        }

        val request = local.server.takeRequest()
        assertEquals("GetNotifications", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("pullEventsInput")
        assertEquals("PRIORITY", input.getString("order"))
        assertEquals("READ,UNREAD", input.getString("status"))
        assertEquals(20, input.getInt("limit"))
        assertEquals(1, input.getInt("page"))
        val page = result.data as SellerGetNotificationsResponse
        assertEquals(3, page.meta.totalCount)
        val notification = page.notifications.single()
        assertEquals("E1", notification.eventId)
        assertEquals("UNREAD", notification.status)
        assertEquals(1765000000000L, notification.eventTime)
        assertEquals("New order PO-1", notification.payload!!.message)
    }

    @Test
    fun anEmptyPageIsTheNoNotificationsFailure() {
        local.start(jsonAnswer("""{"data":{"get_notification_getPullEvents":{"meta":{"count":0},"events":[]}}}"""))

        val result = runBlocking {
            ApiRegistry.requireApi(SellerDataSource::class.java).createPage(LinkedHashMap(), "DESC", 20, 1).execute()
        }

        // The list's view model shows its empty state on this failure.
        assertTrue(result.error is ContentNotFoundFailure)
    }
}
