package sellerapi

import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A seller changes an item's price: the started app's item API posts the new price to the seller
 * server (pointed at this machine by the base-URL setting) through the app's HTTP client and its
 * interceptors, and reads the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
class SellerItemPriceTest {
    @get:Rule
    val local = LocalServer()
    private val server get() = local.server

    @Test
    fun updatePricePostsOneEntryAndReadsTheAnswer() {
        local.start(MockResponse().setBody("""{"payload":{"itemPriceResponse":[{"sku":"S1","status":"SUCCESS"}]}}"""))

        val response = runBlocking { SellerItemApiImpl().updatePrice("I1", 12.5, "S1") }

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/ip/iis/web/partner/item/price", request.requestUrl!!.encodedPath)
        // The app's own interceptors ran: the session defaults' cache rule and the JSON Accept type.
        assertEquals("max-age=0", request.getHeader("Cache-Control"))
        assertEquals("application/json", request.getHeader("Accept"))
        assertEquals("""[{"newPrice":12.5,"sku":"S1","itemId":"I1"}]""", request.body.readUtf8())
        assertEquals("SUCCESS", response.body()!!.payload!!.itemPriceResponse!!.single().status)
    }
}
