package seller.orderdetails

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import app.login.SignedInApp
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsCancellationReasonBottomSheet
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import messagecenter.SignedInMessages
import seller.orderdetails.SignedInOrder.Companion.operation
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelFragment
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelActivity
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A seller acts on an order from the screens that the order's details open: picking a carrier, cancelling, acknowledging. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderActionsTest {
    @get:Rule
    val local = LocalServer()

    private val order = SignedInOrder(local)
    private val app = order.app

    private fun sent(name: String): JSONObject = order.variables(name)

    @Test
    fun aPickedCarrierClosesTheSheetAndFillsTheGroupsField() {
        val details = order.open(UNSHIPPED) {
            if (operation(it) == "get_orders_carriers") """{"data":{"get_orders_carriers":{"carriers":[
                {"name":"Parcel Post","code":"PP"},{"name":"UPS","code":"UPS"},{"name":"FedEx","code":"FDX"}]}}}""" else null
        }
        // The seller-fulfilled order's unshipped group asks for its carrier; its field opens the carrier sheet.
        (SignedInApp.shownViews(details.requireView(), R.id.carrier_field).single() as TextField).editText.performClick()

        val sheet = app.shown(SellerOrderDravaTixFragment::class.java)
        val list = sheet.binding.carrierList
        assertTrue("no carriers", AppStart.idleUntil(10_000) { list.childCount == 3 })
        // Each row takes its own room on the sheet.
        assertEquals(listOf("FedEx", "Parcel Post", "UPS"), (0 until 3).map { SignedInApp.texts(list.getChildAt(it)).single() })
        SignedInMessages.tap(list, "UPS")

        assertTrue("the sheet stays", AppStart.idleUntil(10_000) { !sheet.isVisible })
        val field = { SignedInApp.shownViews(details.requireView(), R.id.carrier_field).single() as TextField }
        assertTrue(AppStart.idleUntil(10_000) { field().editText.text.toString() == "UPS" })
    }

    @Test
    fun cancelFromTheToolbarOpensTheCancelScreenWhichSendsTheCancelForTheChosenReason() {
        order.open(UNSHIPPED) {
            if (operation(it) == "update_orders_updateOrder") """{"data":{"update_orders_updateOrder":{
                "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}""" else null
        }
        order.toolbar(RuntimeEnvironment.getApplication().getString(R.string.menu_tab_upload_item))

        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(SellerOrderCancelActivity::class.java.name, opened.component!!.className)
        val cancel = SignedInMessages.shown(AppStart.startActivity(opened), SellerOrderCancelFragment::class.java)
        // Sent without a quantity, the screen says what is missing.
        cancel.binding.submitButton.performClick()
        assertTrue(SignedInApp.texts(cancel.requireView()).toString(),
            RuntimeEnvironment.getApplication().getString(R.string.sellerOrdersCancelQuantityError) in SignedInApp.texts(cancel.requireView()))
        // The submit shows the reason error only for an order without an id, which the details never pass; its view holds its text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sellerOrdersCancelReasonError), cancel.binding.reasonErrorText.text.toString())

        SignedInMessages.tap(cancel.requireView(), RuntimeEnvironment.getApplication().getString(R.string.sellerOrdersCancelReasonTitleOutOfStock))
        // One of the line's two units: the line's stepper, at two, taken one down.
        val stepper = SignedInApp.shownViews(cancel.binding.itemsRecyclerView, R.id.quantity_stepper).single() as ViewGroup
        SignedInMessages.click((stepper.getChildAt(0) as ViewGroup).getChildAt(0))
        // The submit button takes one tap a second, by the wall clock.
        Thread.sleep(1_000)
        SignedInMessages.click(cancel.binding.submitButton)

        val update = order.variables("update_orders_updateOrder").getJSONArray("input").getJSONObject(0)
        assertEquals("PO-1", update.getString("poNumber"))
        val line = update.getJSONArray("poLineRequestDTOList").getJSONObject(0)
        assertEquals(listOf("Canceled", "1"), listOf(line.getString("updatedStatus"), line.getString("updatedQuantity")))
    }

    @Test
    fun acknowledgeFromTheToolbarSendsTheNewLinesAsAcknowledgedAndSaysSo() {
        order.open(UNSHIPPED.replace("Acknowledged", "New")) {
            if (operation(it) == "update_orders_updateOrder") """{"data":{"update_orders_updateOrder":{
                "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}""" else null
        }
        order.toolbar(RuntimeEnvironment.getApplication().getString(R.string.auto_acknowledge))

        val update = order.variables("update_orders_updateOrder").getJSONArray("input").getJSONObject(0)
        assertEquals("PO-1", update.getString("poNumber"))
        val line = update.getJSONArray("poLineRequestDTOList").getJSONObject(0)
        assertEquals(listOf("Acknowledge", "2"), listOf(line.getString("updatedStatus"), line.getString("updatedQuantity")))
        val done = RuntimeEnvironment.getApplication().getString(R.string.sod_order_acknowledged_success)
        assertTrue(AppStart.shownTexts(app.activity).toString(), AppStart.idleUntil(10_000) { done in AppStart.shownTexts(app.activity) })
    }

    @Test
    fun theToolbarsMoreActionsSpanTheWindow() {
        order.open(UNSHIPPED)
        val toolbar = app.activity.findViewById<ActionMenuView>(R.id.menu_view)!!
        assertTrue(AppStart.idleUntil(10_000) { toolbar.menu.findItem(R.id.action_seller_center_action_save) != null })
        SignedInMessages.click(toolbar.menu.findItem(R.id.action_seller_center_action_save).actionView!!)
        app.settle()
        // The list of the actions that the toolbar has no room for asks the window manager for the screen's whole width.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertEquals(app.activity.window.decorView.width, popup.contentView.rootView.layoutParams.width)
    }

    @Test
    fun cancelLineInAShippedGroupsMenuOpensItsTrackingForEditing() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Shipped","quantity":2,"isShippingUpdateEnabled":true,
            "productDetails":{"itemId":"ITEM-1","productName":"Kettle"},"shipmentInfo":{"trackingNo":"1Z999","carrierName":"UPS","isPurchasedLabel":false}}""")
        order.groupMenu(details, RuntimeEnvironment.getApplication().getString(R.string.cancel_line))

        // The group's tracking number becomes an editable field, with the group's confirm button.
        val tracking = { SignedInApp.shownViews(details.requireView(), R.id.tracking_no_field).singleOrNull() as TextField? }
        assertTrue(AppStart.idleUntil(10_000) { tracking()?.editText?.text.toString() == "1Z999" })
        assertTrue(RuntimeEnvironment.getApplication().getString(R.string.seller_orders_group_item_acknowledge_confirm) in SignedInApp.texts(details.requireView()))
        // The form's fields and its cancel button read their words too.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(details.requireView()))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aCanceledLinesInfoShowsItsReason() = showsTheCancellationReason()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aCanceledLinesInfoShowsItsReasonOnAPhone() = showsTheCancellationReason()

    /** A finger on a line's info icon, canceled as out of stock, opens the reason's sheet, which reads the reason. */
    private fun showsTheCancellationReason() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Canceled","poLineStatusDescription":"OUT_OF_STOCK",
            "quantity":1,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""")
        val info = SignedInApp.shownViews(details.requireView(), R.id.cancel_info_icon).single()
        SignedInApp.onScreen(info)
        SignedInOrder.finger(info)

        val reason = app.shown(SellerOrderDetailsCancellationReasonBottomSheet::class.java).binding.textView
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sellerOrdersCancelReasonTitleOutOfStock), reason.text.toString())
        assertTrue(SignedInApp.wordDrawn(reason))
    }

    private companion object {
        const val UNSHIPPED = """{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}"""
    }
}
