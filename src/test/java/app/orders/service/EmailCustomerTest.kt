package app.orders.service

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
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
import kotlin.math.abs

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
        assertTrue("no label drawn above the message", labelPixels(root, area) > 20)
        assertEquals(screen.getString(R.string.w58_b_message), area.hint?.toString())
        SignedInOrder.finger(SignedInMessages.onScreen(root, screen.getString(R.string.w58_b_send)))

        val email = order.variables("update_orders_sendEmail").getJSONObject("params")
        assertEquals(listOf("Your order ships tomorrow.", "CO-1", "ITEM-7", "Shipping update"),
            listOf(email.getString("message"), email.getString("customerOrderId"), email.getString("itemId"), email.getString("subject")))
    }

    /** The pixels in the strip of [root]'s drawn window between [area]'s top and its input (where its label floats) that stand apart from the strip's background. */
    private fun labelPixels(root: View, area: TextArea): Int {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val top = IntArray(2).also { area.getLocationInWindow(it) }
        val input = IntArray(2).also { area.editText.getLocationInWindow(it) }
        val strip = (top[1] until input[1]).flatMap { y -> (top[0] until top[0] + area.width).map { x -> bitmap.getPixel(x, y) } }
        fun luminance(color: Int) = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000
        val background = strip.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: return 0
        return strip.count { abs(luminance(it) - luminance(background)) > 60 }
    }
}
