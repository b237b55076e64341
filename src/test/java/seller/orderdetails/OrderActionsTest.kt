package seller.orderdetails

import android.view.View
import android.widget.TextView
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.seller.orders2.CancelOrderContract
import app.seller.orders2.EmailCustomerContract
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import living.design.widget.textfield.TextArea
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

/** A seller acts on an order from the screens that the order's details open: emailing its customer, cancelling its lines. */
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
    fun theChosenLinesAreCancelledWithTheReason() {
        val line = PoLineItem(lineId = listOf("1"), primeLineNo = listOf(1), itemId = "ITEM-1", itemName = "Kettle", quantity = 2, status = "Acknowledged")
        val screen = app.start(CancelOrderContract().createIntent(RuntimeEnvironment.getApplication(), SellerOrderCancelRequest("PO-1", listOf(line)))) {
            if (operation(it) == "update_orders_updateOrder") """{"data":{"update_orders_updateOrder":{
                "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}""" else null
        }
        app.settle()

        // The line shows with its quantity stepper; the seller picks the reason and takes one unit off.
        val lines = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items_recycler_view)!!
        assertTrue("no lines", AppStart.idleUntil(5_000) { lines.childCount == 1 })
        assertEquals("Kettle", lines.getChildAt(0).findViewById<TextView>(R.id.title_text_7)!!.text.toString())
        val stepper = lines.getChildAt(0).findViewById<android.view.ViewGroup>(R.id.quantity_stepper)!!
        screen.findViewById<android.widget.RadioGroup>(R.id.reason_group)!!.getChildAt(1).performClick()
        ((stepper.getChildAt(0) as android.view.ViewGroup).getChildAt(0)).performClick()
        screen.findViewById<View>(R.id.submit_button)!!.performClick()

        val cancel = sent("update_orders_updateOrder").toString()
        assertTrue(cancel, "PO-1" in cancel && "Cancel" in cancel)
    }
}
