package app.orders.service

import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.ui.orderdetails.view.viewDetailSheet.SellerOrderAllDetailBottomSheetFragment
import living.design.widget.textfield.TextArea
import living.design.widget.textfield.TextField
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder

/**
 * A seller emails an order's customer from the contact link of the order's full-details sheet: the message typed in
 * the screen that the link opens goes out with the order and item.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailCustomerTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theDetailsSheetsContactLinkEmailsTheCustomerOnTheDefaultWindow() = emailsFromTheDetailsSheet()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDetailsSheetsContactLinkEmailsTheCustomerOnAPhone() = emailsFromTheDetailsSheet()

    private fun emailsFromTheDetailsSheet() {
        // A seller who may update orders and write to customers (create in the inbox), whose order is their own to fulfil.
        val order = SignedInOrder(local, rights("orders", "read", "update").dropLast(1) + "," + rights("messages", "read", "create").drop(1))
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,
            "productDetails":{"itemId":"ITEM-7","productName":"Kettle","sku":"K-7"}}""") {
            if (SignedInOrder.operation(it) == "update_orders_sendEmail") """{"data":{"update_orders_sendEmail":true}}""" else null
        }
        // The header's details button opens the full details in a sheet; the seller drags the sheet up, and its
        // list up to the contact link, then touches it.
        SignedInOrder.finger(SignedInMessages.onScreen(SignedInApp.shownViews(details.requireView(), R.id.action_button).single()))
        val sheet = order.app.shown(SellerOrderAllDetailBottomSheetFragment::class.java)
        SignedInOrder.drag(sheet.requireView(), -sheet.requireView().rootView.height)
        val contact = details.getString(R.string.order_detail_contact_seller)
        val list = sheet.binding.recyclerView
        assertTrue("no details", AppStart.idleUntil(10_000) { list.childCount > 0 })
        SignedInApp.noErrorShown(sheet.requireView())
        while (SignedInApp.shownText(list, contact) == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val link = SignedInApp.shownText(list, contact) ?: throw AssertionError("no contact link in ${SignedInApp.texts(list)}")
        link.requestRectangleOnScreen(Rect(0, 0, link.width, link.height), true)
        SignedInOrder.finger(SignedInMessages.onScreen(link))

        val opened = shadowOf(order.app.activity).nextStartedActivity ?: throw AssertionError("the contact link opened nothing")
        val screen = AppStart.startActivity(opened)
        order.app.settle()
        val root = screen.window.decorView

        // The message field and the Send button read their words.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(root))
        val field = SignedInMessages.onScreen(screen.findViewById<TextField>(R.id.message_input_layout)!!) as TextField
        assertEquals(screen.getString(R.string.w58_b_message), field.hint.toString())
        // The message is typed into the text area nested in the field, focused by a finger; its label then
        // floats above the input, drawn in a colour apart from the screen behind it.
        val area = SignedInMessages.onScreen(screen.findViewById<TextArea>(R.id.email_text_area)!!) as TextArea
        SignedInOrder.type(area.editText, "Your order ships tomorrow.")
        assertTrue(area.editText.isFocused && field.editText === area.editText)
        order.app.settle()
        assertTrue("no label drawn above the message", SignedInApp.wordDrawn(area))
        assertEquals(screen.getString(R.string.w58_b_message), area.hint?.toString())
        SignedInOrder.finger(SignedInMessages.onScreen(root, screen.getString(R.string.w58_b_send)))

        val email = order.variables("update_orders_sendEmail").getJSONObject("params")
        assertEquals(listOf("Your order ships tomorrow.", "CO-1", "K-7"),
            listOf(email.getString("message"), email.getString("customerOrderId"), email.getString("itemId")))
    }
}
