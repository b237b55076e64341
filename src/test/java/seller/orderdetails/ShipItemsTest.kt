package seller.orderdetails

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInApp
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import seller.orderdetails.SignedInOrder.Companion.operation

/**
 * A seller ships an order's unshipped items from its details: picks the carrier, types the tracking number and saves;
 * drawn, touched with a finger and typed through the field's keyboard connection, on the default window and a phone-sized one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShipItemsTest {
    @get:Rule
    val local = LocalServer()

    private val order = SignedInOrder(local)

    @Test
    fun theLinesGoOutAsShippedWithTheCarrierAndTracking() = ships()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneTheLinesGoOutAsShippedWithTheCarrierAndTracking() = ships()

    @Test
    fun anS2SOrdersUnshippedGroupSaysWhyItOffersNoShipping() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""",
            fields = """"isS2SOrder":true,""")
        val view = details.requireView()
        // The store order's group offers no carrier, tracking or Save; its alert says why, drawn, and what shows has its word.
        assertEquals(emptyList<View>(), listOf(R.id.carrier_field, R.id.tracking_no_field, R.id.save_button).flatMap { SignedInApp.shownViews(view, it) })
        val words = "This order ships to a store, so its shipping can't be updated here."
        AppStart.idleUntil(10_000) { SignedInApp.shownText(view, words) != null }
        assertTrue(SignedInApp.wordDrawn(reach(checkNotNull(SignedInApp.shownText(view, words)) { "no \"$words\" in ${SignedInApp.texts(view)}" })))
        assertEquals(emptyList<View>(), SignedInOrder.wordless(view))
        // The group reads its title first, then its state, drawn, then its line.
        val title = SignedInApp.shownViews(view, R.id.title_text).single { generateSequence(it.parent) { it.parent }.any { it is SellerOrderDetailsGroupItemView } } as TextView
        val group = generateSequence(title.parent) { it.parent }.first { it is SellerOrderDetailsGroupItemView } as View
        val status = SignedInApp.shownViews(group, R.id.status_text).single() as TextView
        assertEquals("Unshipped", title.text.toString())
        assertTrue(SignedInApp.wordDrawn(reach(status)))
        fun top(it: View) = IntArray(2).also(it::getLocationInWindow)[1]
        val line = checkNotNull(SignedInApp.shownText(group, "Kettle"))
        assertTrue("title, state, line out of order", top(title) + title.height <= top(status) && top(status) + status.height <= top(line))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAPhoneAGroupDraggedIntoViewReadsNoStatusOfTheGroupItsRowShowedBefore() {
        // The cancel request and the store order's unshipped group read their status (the unshipped one its alert too);
        // below them come eight shipments and the canceled line, more groups than the window holds.
        val line = { n: Int, fields: String -> """{"lineId":["$n"],"primeLineNo":[$n],"quantity":1,$fields"productDetails":{"itemId":"ITEM-$n","productName":"Kettle"}}""" }
        val lines = listOf(line(1, """"poLineStatus":"Acknowledged","intentToCancel":1,"""), line(2, """"poLineStatus":"Acknowledged",""")) +
            (3..10).map { line(it, """"poLineStatus":"Shipped","shipmentInfo":{"trackingNo":"1Z$it","carrierName":"UPS"},""") } +
            line(11, """"poLineStatus":"Canceled",""")
        val details = order.open(lines.joinToString(","), fields = """"isS2SOrder":true,""")
        val page = generateSequence(checkNotNull(SignedInApp.shownText(details.requireView(), "Kettle")).parent as View) { it.parent as? View }
            .first { it is RecyclerView && it.id != R.id.items_recycler } as RecyclerView
        // Each shown group's title with how many of its status line and alert show, as a finger drags the list to its last group.
        val seen = mutableSetOf<Pair<String, Int>>()
        repeat(40) {
            SignedInApp.shownViews(page, R.id.title_text).mapNotNull { t -> generateSequence(t.parent) { it.parent }.firstOrNull { it is SellerOrderDetailsGroupItemView } as View? }
                .distinct().forEach { group ->
                    seen += (SignedInApp.shownViews(group, R.id.title_text).first() as TextView).text.toString() to
                        listOf(R.id.status_text, R.id.alert).sumOf { SignedInApp.shownViews(group, it).size }
                }
            if (page.canScrollVertically(1)) SignedInOrder.drag(page, -200)
        }
        val title = { id: Int -> StringsHelper.getString(id) }
        // Only the open groups read a status: a row that the list binds again to a shipped or canceled group shows neither.
        assertEquals(setOf(title(R.string.canceled_group_or_step_up_text) to 1, title(R.string.unshipped_appliance_group_mapper_text) to 2),
            seen.filter { it.second > 0 }.toSet())
        assertTrue("the last group never showed: $seen", title(R.string.canceled_group_mapper_text) to 0 in seen)
    }

    /** [view], once the list that holds it is scrolled, as a finger's drag does, to show it whole in its window. */
    private fun reach(view: View): View {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
        SignedInApp.onScreen(view)
        return view
    }

    private fun touch(view: View) = SignedInOrder.finger(reach(view))

    private fun ships() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""") {
            when (operation(it)) {
                "get_orders_carriers" -> """{"data":{"get_orders_carriers":{"carriers":[{"name":"UPS","code":"UPS"},{"name":"FedEx","code":"FDX"}]}}}"""
                "update_orders_updateOrder" -> """{"data":{"update_orders_updateOrder":{
                    "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}"""
                else -> null
            }
        }
        val view = details.requireView()
        touch((SignedInApp.shownViews(view, R.id.carrier_field).single() as TextField).editText)
        val picker = order.app.shown(SellerOrderDravaTixFragment::class.java).binding
        assertTrue("no carriers", AppStart.idleUntil(10_000) { picker.carrierList.childCount == 2 })
        SignedInApp.noErrorShown(picker.root)
        // The picker's search field reads what it searches.
        assertEquals(StringsHelper.getString(R.string.seller_order_drava_tix_fragment_text_2), picker.searchEditText.hint.toString())
        // Typing in it shows its Clear button, whose touch empties it.
        SignedInOrder.type(reach(picker.searchEditText), "U")
        assertTrue(SignedInApp.wordDrawn(reach(picker.clearSearchButton)))
        touch(picker.clearSearchButton)
        assertEquals("", picker.searchEditText.text.toString())
        touch(SignedInApp.shownText(picker.carrierList, "UPS")!!)
        assertTrue(AppStart.idleUntil(10_000) { (SignedInApp.shownViews(view, R.id.carrier_field).single() as TextField).editText.text.toString() == "UPS" })

        SignedInOrder.type(reach((SignedInApp.shownViews(view, R.id.tracking_no_field).single() as TextField).editText), "1Z999")
        touch(SignedInApp.shownViews(view, R.id.save_button).single())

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
