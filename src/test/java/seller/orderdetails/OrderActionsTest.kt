package seller.orderdetails

import android.view.View
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.seller.orders2.EmailCustomerContract
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import living.design.widget.textfield.TextArea
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A seller acts on an order from the screens that the order's details open: emailing its customer, picking a carrier. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderActionsTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("orders", "read", "update"))

    private fun operation(request: RecordedRequest) = request.getHeader("X-APOLLO-OPERATION-NAME")

    private fun sent(name: String): JSONObject {
        assertTrue("no $name", AppStart.idleUntil(10_000) { app.requests.any { operation(it) == name } })
        return JSONObject(app.requests.first { operation(it) == name }.body.readUtf8()).getJSONObject("variables")
    }

    @Test
    fun theTypedMessageIsEmailedToTheCustomer() {
        val request = SellerOrderEmailCustomerRequest("", "CO-1", "PO-1", "Ann", "ITEM-7", "Kettle", "")
        val screen = app.start(EmailCustomerContract().createIntent(RuntimeEnvironment.getApplication(), request)) {
            if (operation(it) == "update_orders_sendEmail") """{"data":{"update_orders_sendEmail":true}}""" else null
        }
        app.settle()

        // The seller types into the message field that the screen watches and taps send.
        screen.findViewById<TextArea>(R.id.email_text_area)!!.editText.setText("Your order ships tomorrow.")
        screen.findViewById<View>(R.id.send_button)!!.performClick()

        val email = sent("update_orders_sendEmail").getJSONObject("params")
        assertEquals(listOf("Your order ships tomorrow.", "CO-1", "ITEM-7"),
            listOf(email.getString("message"), email.getString("customerOrderId"), email.getString("itemId")))
    }

    @Test
    fun theGroupsCarrierFieldOpensTheCarrierSheetWithTheCarriersInView() {
        val details = openOrder("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""") {
            if (operation(it) == "get_orders_carriers") """{"data":{"get_orders_carriers":{"carriers":[
                {"name":"Parcel Post","code":"PP"},{"name":"UPS","code":"UPS"},{"name":"FedEx","code":"FDX"}]}}}""" else null
        }
        // The seller-fulfilled order's unshipped group asks for its carrier; its field opens the carrier sheet.
        (SignedInApp.shownViews(details.requireView(), R.id.carrier_field).single() as TextField).editText.performClick()

        val list = app.shown(SellerOrderDravaTixFragment::class.java).binding.carrierList
        assertTrue("no carriers", AppStart.idleUntil(10_000) { list.childCount == 3 })
        // Each row takes its own room on the sheet.
        assertEquals(listOf("FedEx", "Parcel Post", "UPS"), (0 until 3).map { SignedInApp.texts(list.getChildAt(it)).single() })
    }

    /** The order's details, opened from its card, with [line] as its one line; the server answers [more] too. */
    private fun openOrder(line: String, more: (RecordedRequest) -> String? = { null }): SellerOrderDetailsFragment {
        val order = """{"customerOrderId":"CO-1","purchaseOrderId":"PO-1","orderDate":"2024-03-05","shipNode":{"type":"SellerFulfilled"},
            "buyerInfo":{"name":"Ann Lee"},"poLines":[$line]}"""
        app.start("sellercenter://seller/orders") {
            when (operation(it)) {
                "get_orders_getAllOrders", "getSellerOderDetails" ->
                    """{"data":{"get_orders_getAllOrders":{"orderInfo":{"pageInfo":{"totalCount":1},"purchaseOrders":[$order]}}}}"""
                else -> more(it)
            }
        }
        val rows = app.shown(SellerOrderListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no order rows", AppStart.idleUntil(10_000) { rows.childCount > 0 })
        rows.getChildAt(0).findViewById<View>(R.id.list)!!.performClick()
        val details = app.shown(SellerOrderDetailsFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { "Kettle" in SignedInApp.texts(details.requireView()) })
        return details
    }
}
