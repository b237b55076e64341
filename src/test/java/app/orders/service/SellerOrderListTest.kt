package app.orders.service

import app.printing.SellerOrdersSearchRequest
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A seller lists the unshipped orders, filtered by line status: the orders API asks the GraphQL server with the filter. */
@RunWith(RobolectricTestRunner::class)
class SellerOrderListTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun unshippedOrdersComeWithTheStatusFilterAndPage() {
        local.start(jsonAnswer("""{"data":{"get_orders_getAllOrders":{"orderInfo":{
            "pageInfo":{"totalCount":1,"nextCursor":"c2"},
            "purchaseOrders":[{"customerOrderId":"CO-1","purchaseOrderId":"PO-1","orderDate":null,"shipNode":null,"isOverdue":false,
            "shippingInfo":null,"buyerInfo":null,"orderSummary":null,"poLines":[]}]}}}}"""))

        val response = runBlocking {
            SellerOrdersGateway().getAllOrders(SellerOrdersSearchRequest("Unshipped", "0", status = listOf("Acknowledged"), cursor = "c1"))
        }

        val search = JSONObject(local.server.takeRequest().body.readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("Unshipped", search.getString("orderGroups"))
        assertEquals("Acknowledged", search.getJSONArray("poLineStatus").getString(0))
        // No page size was given, so none is sent; the offset and cursor are.
        val page = search.getJSONObject("pageInfo")
        assertEquals("0", page.getString("offset"))
        assertEquals("c1", page.getString("cursor"))
        assertFalse(page.has("limit"))
        // A filter that the request leaves out is not sent at all.
        assertFalse(search.has("fulfilmentType"))
        val orders = response.data!!.get_orders_getAllOrders!!.orderInfo!!
        assertEquals("PO-1", orders.purchaseOrders!!.single()!!.purchaseOrderId)
        assertEquals("c2", orders.pageInfo!!.nextCursor)
    }
}
