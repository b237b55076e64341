package seller.orderdetails

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import com.google.android.material.textfield.TextInputLayout
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * A seller with rights on orders ([permissions]) in the signed-in app against [local]: opens an order's details from its card in the
 * Orders tab, and uses the details' toolbar and group menus.
 */
class SignedInOrder(local: LocalServer, permissions: String = rights("orders", "read", "update")) {
    val app = SignedInApp(local, permissions)

    /** The requests that the app sent to the orders API under [name], in order. */
    fun sent(name: String): List<RecordedRequest> = app.requests.filter { operation(it) == name || it.path!!.endsWith(name) }

    /** The variables of the first [name] request, once the app sent it. */
    fun variables(name: String): JSONObject {
        assertTrue("no $name in ${app.requests.map { operation(it) ?: it.path }}", AppStart.idleUntil(10_000) { sent(name).isNotEmpty() })
        return JSONObject(sent(name).first().body.clone().readUtf8()).getJSONObject("variables")
    }

    /**
     * The details of the order PO-1, shipped by [shipNode], with [lines] (and the order's fields [fields], such as
     * `"isS2SOrder":true,`), opened by a finger's tap on its card in the Orders tab; the server answers [more] too.
     */
    fun open(lines: String, shipNode: String = "SellerFulfilled", fields: String = "", more: (RecordedRequest) -> String? = { null }): SellerOrderDetailsFragment {
        val order = """{"customerOrderId":"CO-1","purchaseOrderId":"PO-1","orderDate":"2024-03-05","shipNode":{"type":"$shipNode"},$fields
            "buyerInfo":{"name":"Ann Lee"},"poLines":[$lines]}"""
        app.start("sellercenter://seller/orders") {
            when (operation(it)) {
                "get_orders_getAllOrders", "getSellerOderDetails" ->
                    """{"data":{"get_orders_getAllOrders":{"orderInfo":{"pageInfo":{"totalCount":1},"purchaseOrders":[$order]}}}}"""
                else -> more(it)
            }
        }
        val rows = app.shown(SellerOrderListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no order rows", AppStart.idleUntil(10_000) { rows.childCount > 0 })
        finger(rows.getChildAt(0))
        val details = app.shown(SellerOrderDetailsFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { "Kettle" in SignedInApp.texts(details.requireView()) })
        return details
    }

    /** Taps [item] in the details toolbar's overflow. */
    fun toolbar(item: String) {
        val toolbar = app.activity.findViewById<ActionMenuView>(R.id.menu_view)!!
        // The actions that the toolbar has no room for are behind its Save item.
        assertTrue("no toolbar actions", AppStart.idleUntil(10_000) { toolbar.menu.findItem(R.id.action_seller_center_action_save) != null })
        SignedInMessages.click(toolbar.menu.findItem(R.id.action_seller_center_action_save).actionView!!)
        popup(item)
    }

    /** A finger on "More actions" of the group that [details] shows first with a menu (it lies whole in the window), then on [item]. */
    fun groupMenu(details: SellerOrderDetailsFragment, item: String) {
        val more = SignedInApp.shownViews(details.requireView(), R.id.menu_button).first()
        // Dragged up by a finger, in steps, until it lies whole in the window.
        val page = generateSequence(more.parent as View) { it.parent as? View }.first { it is RecyclerView && it.id != R.id.items_recycler }
        val seen = android.graphics.Rect()
        repeat(8) { if (!more.getGlobalVisibleRect(seen) || seen.height() < more.height) drag(page, -120) }
        SignedInApp.onScreen(more)
        finger(more)
        popup(item)
    }

    private fun popup(item: String) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue("no menu", popup != null && popup.isShowing)
        SignedInMessages.tap(popup!!.contentView, item)
    }

    companion object {
        fun operation(request: RecordedRequest): String? = request.getHeader("X-APOLLO-OPERATION-NAME")

        /** The shown buttons and fields under [view] that read no word (a button's text, a field's label) or take no room. */
        fun wordless(view: View): List<View> = when {
            !view.isShown -> emptyList()
            view is Button -> listOf(view).filter { it.text.isNullOrBlank() || it.height == 0 }
            view is TextInputLayout -> listOf(view).filter { it.hint.isNullOrBlank() || it.height == 0 }
            view is ViewGroup -> (0 until view.childCount).flatMap { wordless(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** A finger's tap at the middle of [view], as its window dispatches it to whatever view lies there on top. */
        fun finger(view: View) {
            shadowOf(Looper.getMainLooper()).idle()
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                val event = MotionEvent.obtain(time, time, action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Types [text] as a keyboard does: a finger on [input], then the focused view's input connection (none on an input that takes no text). */
        fun type(input: View, text: String) {
            finger(input)
            val focused = input.rootView.findFocus() ?: throw AssertionError("a finger on $input focused nothing")
            val connection = focused.onCreateInputConnection(EditorInfo()) ?: throw AssertionError("$focused takes no typing")
            connection.commitText(text, 1)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** A finger's drag of [dy] px from near the top of [view], in steps, as its window dispatches it (a sheet dragged up). */
        fun drag(view: View, dy: Int) {
            shadowOf(Looper.getMainLooper()).idle()
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + 8f
            val down = SystemClock.uptimeMillis()
            (0..10).forEach { step ->
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val event = MotionEvent.obtain(down, down + step * 16L, action, x, y + dy * step / 10f, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
                ShadowSystemClock.advanceBy(Duration.ofMillis(16))
                shadowOf(Looper.getMainLooper()).idle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
