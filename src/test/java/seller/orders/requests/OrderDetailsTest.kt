package seller.orders.requests

import accessibility.ApplianceType
import app.module3.ApiRegistry
import app.seller.orders2.SellerOrdersService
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

/** A seller opens one order: the orders module's detail request asks for that PO and groups its lines by what is left to do. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theOrderComesWithItsLinesGroupedByShipment() {
        local.start(jsonAnswer("""{"data":{"get_orders_getAllOrders":{"orderInfo":{
            "purchaseOrders":[{"customerOrderId":"CO-1","purchaseOrderId":"PO-1","shipNode":{"type":"Seller"},"poLines":[
              {"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}},
              {"lineId":["2"],"primeLineNo":[2],"poLineStatus":"Shipped","quantity":1,"productDetails":{"itemId":"ITEM-2","productName":"Mug"},
               "shipmentInfo":{"trackingNo":"1Z999","carrierName":"UPS","carrierServiceCode":"UPS-G"}}]}]}}}}"""))

        val result = runBlocking {
            ApiRegistry.requireApi(SellerOrdersService::class.java).createOrderDetailRequest(LinkedHashMap<String, Any>(), "PO-1").execute()
        }

        val request = local.server.takeRequest()
        assertEquals("getSellerOderDetails", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val search = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("PO-1", search.getString("poNumber"))
        assertEquals("All", search.getString("orderGroups"))
        assertTrue(search.getBoolean("isDetailPage"))

        assertTrue(result.isSuccess())
        val order = result.data!!
        assertEquals("CO-1", order.orderDetails!!.orderId)
        assertEquals(listOf("ITEM-1", "ITEM-2"), order.poLines!!.map { it.itemId })
        // The unshipped line and the shipment each make a group, the unshipped one first.
        val groups = order.poGroups!!
        assertEquals(listOf(ApplianceType.Unshipped, ApplianceType.Shipped), groups.map { it.status })
        assertEquals("1Z999", groups[1].trackingNo)
        assertEquals(listOf("ITEM-2"), groups[1].poLines.map { it.itemId })
    }
}
