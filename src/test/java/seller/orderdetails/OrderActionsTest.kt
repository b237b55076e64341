package seller.orderdetails

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.seller.orders2.EmailCustomerContract
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment
import com.miroro.glass.seller.returns.ui.returnslist.view.SellerReturnsListFragment
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixBottomSheet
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
import org.robolectric.Shadows.shadowOf

/** A seller acts on an order from the screens that the order's details open: emailing its customer, picking a carrier. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderActionsTest {
    @get:Rule
    val local = LocalServer()

    // Rights on orders and on returns, which the order's refund opens.
    private val app = SignedInApp(local, rights("orders", "read", "update").dropLast(1) + "," + rights("return", "read", "update").drop(1))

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
    fun theCarrierSheetListsTheCarriersInView() {
        app.start("sellercenter://seller/orders") {
            if (operation(it) == "get_orders_carriers") """{"data":{"get_orders_carriers":{"carriers":[
                {"name":"Parcel Post","code":"PP"},{"name":"UPS","code":"UPS"},{"name":"FedEx","code":"FDX"}]}}}""" else null
        }
        SellerOrderDravaTixBottomSheet().showNow(app.activity.supportFragmentManager, "carrier")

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

    /** Taps the row of the shown popup menu that reads [label]. */
    private fun pick(label: String) {
        fun rows(view: View): List<View> = if (view.parent is RecyclerView) listOf(view)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { rows(view.getChildAt(it)) } else emptyList()
        app.settle()
        val menu = rows(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView)
        menu.first { label in SignedInApp.texts(it) }.performClick()
    }

    private val unshipped = """{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}"""

    @Test
    fun theUnshippedGroupShipsWithTheChosenCarrierAndTrackingNumber() {
        val details = openOrder(unshipped) {
            when (operation(it)) {
                "get_orders_carriers" -> """{"data":{"get_orders_carriers":{"carriers":[{"name":"UPS","code":"UPS"},{"name":"FedEx","code":"FDX"}]}}}"""
                "update_orders_updateOrder" -> """{"data":{"update_orders_updateOrder":{"poUpdateResponseStatus":[{"poNumber":"PO-1"}]}}}"""
                else -> null
            }
        }
        // The group's carrier field opens the carrier sheet, where the seller picks UPS.
        SignedInApp.shownViews(details.requireView(), R.id.carrier_field).single().let { (it as TextField).editText.performClick() }
        val carriers = app.shown(SellerOrderDravaTixFragment::class.java).binding.carrierList
        assertTrue("no carriers", AppStart.idleUntil(10_000) { carriers.childCount == 2 })
        (0 until 2).map { carriers.getChildAt(it) }.first { "UPS" in SignedInApp.texts(it) }.performClick()
        val group = details.requireView()
        assertTrue(AppStart.idleUntil(10_000) { "UPS" in SignedInApp.shownViews(group, R.id.carrier_field).flatMap { SignedInApp.texts(it) } })

        (SignedInApp.shownViews(group, R.id.tracking_no_field).single() as TextField).editText.setText("1Z999")
        SignedInApp.shownViews(group, R.id.save_button).single().performClick()

        val line = sent("update_orders_updateOrder").getJSONArray("input").getJSONObject(0).getJSONArray("poLineRequestDTOList").getJSONObject(0)
        assertEquals("Shipped", line.getString("updatedStatus"))
        assertTrue(line.toString(), "1Z999" in line.toString() && "UPS" in line.toString())
    }

    @Test
    fun theShipmentsMenuPrintsItsLabel() {
        val details = openOrder("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Shipped","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"},
            "shipmentInfo":{"trackingNo":"1Z999","carrierName":"UPS"}}""")
        SignedInApp.shownViews(details.requireView(), R.id.menu_button).single().performClick()
        pick("Print")

        assertTrue("no label", AppStart.idleUntil(10_000) { app.requests.any { it.path!!.endsWith("/label") } })
        val label = JSONObject(app.request("/label").body.readUtf8())
        assertEquals(listOf("1Z999", "UPS", "LABEL"), listOf(label.getString("trackingNo"), label.getString("carrierName"), label.getString("documentType")))
    }

    @Test
    fun theToolbarsRefundOpensTheReturnsOfTheOrder() {
        openOrder(unshipped)
        val toolbar = app.activity.findViewById<ActionMenuView>(R.id.menu_view)!!
        toolbar.menu.findItem(R.id.action_seller_center_action_save).actionView!!.performClick()
        pick("Menu tab promotions")

        app.shown(SellerReturnsListFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { app.requests.any { operation(it) == "return_getOrderDetails" && "PO-1" in it.body.clone().readUtf8() } })
    }
}
