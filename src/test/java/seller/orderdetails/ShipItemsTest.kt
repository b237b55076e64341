package seller.orderdetails

import accessibility.ApplianceType
import app.state5.SellerMessageEvent
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.service.OrderDetails
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.SellerOrderDetailsResponse
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** A seller ships an order's unshipped items with a carrier and tracking number from the order detail screen's view model. */
@RunWith(RobolectricTestRunner::class)
class ShipItemsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theLinesGoOutAsShippedWithTheTrackingAndTheSellerIsTold() {
        local.start(jsonAnswer("""{"data":{"update_orders_updateOrder":{
            "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}"""))
        val line = PoLineItem(lineId = listOf("1"), primeLineNo = listOf(1), itemId = "ITEM-1", quantity = 2, status = "Acknowledged")
        val unshipped = PoGroupItem(1, "PO-1", "Unshipped", ApplianceType.Unshipped, poLines = listOf(line))
        val viewModel = SellerOrderDetailsViewModel()
        viewModel.orderDetailsResponse = SellerOrderDetailsResponse(OrderDetails(purchaseOrderId = "PO-1"), null, null, listOf(line), listOf(unshipped))
        val toasts = mutableListOf<String?>()
        viewModel.toastState.observeForever { event: SellerMessageEvent -> toasts.add(event.message) }

        // The carrier sheet's save hands over the tracking number, the carrier code and a tracking URL.
        viewModel.shipItem(unshipped, "1Z999", "UPS", "https://track.example/1Z999", false)

        val request = local.server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("update_orders_updateOrder", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val update = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        assertEquals("PO-1", update.getString("poNumber"))
        val sent = update.getJSONArray("poLineRequestDTOList").getJSONObject(0)
        assertEquals("1", sent.getJSONArray("lineIds").getString(0))
        assertEquals("Shipped", sent.getString("updatedStatus"))
        assertEquals("2", sent.getString("updatedQuantity"))
        val tracking = sent.getJSONObject("shipmentInfo")
        assertEquals("1Z999", tracking.getString("trackingNo"))
        assertEquals("UPS", tracking.getString("carrierServiceCode"))
        assertEquals("https://track.example/1Z999", tracking.getString("trackingURL"))
        // A first shipment has no earlier tracking to replace.
        assertFalse(sent.has("oldShipmentInfo"))

        AppStart.idleUntil(5_000) { toasts.isNotEmpty() }
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.shipping_updated)), toasts)
        assertFalse(viewModel.lastShipFailed)
    }
}
