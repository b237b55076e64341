package seller.orderdetails

import app.login.SignedInApp
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import living.design.widget.textfield.TextField
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import seller.orderdetails.SignedInOrder.Companion.operation

/** A seller ships an order's unshipped items from its details: picks the carrier, types the tracking number and saves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ShipItemsTest {
    @get:Rule
    val local = LocalServer()

    private val order = SignedInOrder(local)

    @Test
    fun theLinesGoOutAsShippedWithTheCarrierAndTracking() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""") {
            when (operation(it)) {
                "get_orders_carriers" -> """{"data":{"get_orders_carriers":{"carriers":[{"name":"UPS","code":"UPS"},{"name":"FedEx","code":"FDX"}]}}}"""
                "update_orders_updateOrder" -> """{"data":{"update_orders_updateOrder":{
                    "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}"""
                else -> null
            }
        }
        val view = details.requireView()
        (SignedInApp.shownViews(view, R.id.carrier_field).single() as TextField).editText.performClick()
        val list = order.app.shown(SellerOrderDravaTixFragment::class.java).binding.carrierList
        assertTrue("no carriers", AppStart.idleUntil(10_000) { list.childCount == 2 })
        SignedInMessages.tap(list, "UPS")
        assertTrue(AppStart.idleUntil(10_000) { (SignedInApp.shownViews(view, R.id.carrier_field).single() as TextField).editText.text.toString() == "UPS" })

        (SignedInApp.shownViews(view, R.id.tracking_no_field).single() as TextField).editText.setText("1Z999")
        SignedInMessages.click(SignedInApp.shownViews(view, R.id.save_button).single())

        val update = order.variables("update_orders_updateOrder").getJSONArray("input").getJSONObject(0)
        assertEquals("PO-1", update.getString("poNumber"))
        val sent = update.getJSONArray("poLineRequestDTOList").getJSONObject(0)
        assertEquals("1", sent.getJSONArray("lineIds").getString(0))
        assertEquals(listOf("Shipped", "2"), listOf(sent.getString("updatedStatus"), sent.getString("updatedQuantity")))
        val tracking = sent.getJSONObject("shipmentInfo")
        assertEquals(listOf("1Z999", "UPS"), listOf(tracking.getString("trackingNo"), tracking.getString("carrierServiceCode")))
        // A first shipment has no earlier tracking to replace.
        assertFalse(sent.has("oldShipmentInfo"))
    }
}
