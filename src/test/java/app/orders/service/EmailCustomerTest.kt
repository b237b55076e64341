package app.orders.service

import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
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

/** A seller emails an order's customer: the orders API sends the message to the GraphQL server. */
@RunWith(RobolectricTestRunner::class)
class EmailCustomerTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theMessageGoesWithTheOrderAndItem() {
        local.start(jsonAnswer("""{"data":{"update_orders_sendEmail":true}}"""))

        val response = runBlocking {
            SellerOrdersGateway().sendSellerEmail(SellerOrderEmailCustomerRequest(
                "Your order ships tomorrow.", "CO-1", "PO-1", "Ann", "ITEM-7", "Kettle", "Shipping update"))
        }

        val request = local.server.takeRequest()
        assertEquals("update_orders_sendEmail", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val email = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("Your order ships tomorrow.", email.getString("message"))
        assertEquals("CO-1", email.getString("customerOrderId"))
        assertEquals("ITEM-7", email.getString("itemId"))
        assertEquals("Shipping update", email.getString("subject"))
        assertTrue(response.data!!.update_orders_sendEmail)
    }
}
