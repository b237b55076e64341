package app.orders.service

import android.view.View
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.seller.orders2.EmailCustomerContract
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder

/** A seller emails an order's customer from the screen that the order's details open: the message typed in its field goes out with the order and item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailCustomerTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theMessageGoesWithTheOrderAndItem() {
        val order = SignedInOrder(local, rights("orders", "read", "update"))
        val request = SellerOrderEmailCustomerRequest("", "CO-1", "PO-1", "Ann", "ITEM-7", "Kettle", "Shipping update")
        val screen = order.app.start(EmailCustomerContract().createIntent(RuntimeEnvironment.getApplication(), request)) {
            if (SignedInOrder.operation(it) == "update_orders_sendEmail") """{"data":{"update_orders_sendEmail":true}}""" else null
        }
        order.app.settle()
        val root = screen.window.decorView

        // The message field and the Send button read their words.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(root))
        val field = SignedInMessages.onScreen(screen.findViewById<TextField>(R.id.message_input_layout)!!) as TextField
        assertEquals(screen.getString(R.string.w58_b_message), field.hint.toString())
        // The message is typed into the text area nested in the field, focused by a finger; its label then
        // floats above the input, drawn in a colour apart from the screen behind it.
        val area = SignedInMessages.onScreen(screen.findViewById<TextArea>(R.id.email_text_area)!!) as TextArea
        SignedInOrder.finger(area.editText)
        assertTrue(area.editText.isFocused && field.editText === area.editText)
        field.editText.setText("Your order ships tomorrow.")
        order.app.settle()
        assertTrue("no label drawn above the message", SignedInApp.wordDrawn(area))
        assertEquals(screen.getString(R.string.w58_b_message), area.hint?.toString())
        SignedInOrder.finger(SignedInMessages.onScreen(root, screen.getString(R.string.w58_b_send)))

        val email = order.variables("update_orders_sendEmail").getJSONObject("params")
        assertEquals(listOf("Your order ships tomorrow.", "CO-1", "ITEM-7", "Shipping update"),
            listOf(email.getString("message"), email.getString("customerOrderId"), email.getString("itemId"), email.getString("subject")))
    }
}
