package com.miroro.glass.seller.orders.ui.cancelorder.view

import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.seller.orders2.CancelOrderContract
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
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
import seller.orderdetails.SignedInOrder

/** A seller cancels order lines on the cancel screen: the quantity set on the line's stepper goes out as Canceled, with the reason chosen after it (none chosen, Submit shows the reason error). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelOrderLinesTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theChosenQuantityIsCanceledForTheChosenReasonOnTheDefaultWindow() = cancelsTheChosenQuantity()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theChosenQuantityIsCanceledForTheChosenReasonOnAPhone() = cancelsTheChosenQuantity()

    private fun cancelsTheChosenQuantity() {
        val app = SignedInApp(local, rights("orders", "read", "update"))
        val line = PoLineItem(lineId = listOf("1"), primeLineNo = listOf(1), itemId = "ITEM-1", itemName = "Kettle", quantity = 3, status = "Acknowledged")
        // The screen that the order's cancel action starts, with the order's open lines.
        val screen = app.start(CancelOrderContract().createIntent(RuntimeEnvironment.getApplication(), SellerOrderCancelRequest("PO-1", listOf(line)))) {
            if (it.getHeader("X-APOLLO-OPERATION-NAME") == "update_orders_updateOrder") """{"data":{"update_orders_updateOrder":{
                "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}""" else null
        }
        val lines = screen.findViewById<RecyclerView>(R.id.items_recycler_view)!!
        assertTrue("no line", AppStart.idleUntil(10_000) { lines.childCount == 1 })
        assertEquals(listOf("Kettle"), SignedInApp.shownViews(lines, R.id.title_text_7).map { (it as android.widget.TextView).text.toString() })

        // The line's stepper taken from three units to two first, then Submit with no reason: the reason error shows and nothing goes out.
        val stepper = lines.getChildAt(0).findViewById<ViewGroup>(R.id.quantity_stepper)!!
        SignedInOrder.finger(SignedInMessages.onScreen((stepper.getChildAt(0) as ViewGroup).getChildAt(0)))
        // The screen's Submit and Cancel read their words, in the window whatever the lines and reasons above them; the seller submits by its word.
        val form = screen.window.decorView
        assertEquals(emptyList<android.view.View>(), SignedInOrder.wordless(form))
        val submit = screen.getString(R.string.w52_a_submit)
        listOf(submit, screen.getString(R.string.w52_a_cancel)).forEach { SignedInMessages.onScreen(form, it) }
        SignedInOrder.finger(SignedInMessages.onScreen(form, submit))
        assertTrue(SignedInApp.wordDrawn(SignedInMessages.onScreen(form, screen.getString(R.string.sellerOrdersCancelReasonError))))
        app.settle()
        assertTrue(app.requests.none { it.getHeader("X-APOLLO-OPERATION-NAME") == "update_orders_updateOrder" })

        // Then out of stock (the second reason button, scrolled into the window as a finger's drag brings it), and Submit again.
        val reason = screen.findViewById<RadioGroup>(R.id.reason_group)!!.getChildAt(1)
        reason.requestRectangleOnScreen(android.graphics.Rect(0, 0, reason.width, reason.height), true)
        SignedInOrder.finger(SignedInMessages.onScreen(reason))
        SignedInOrder.finger(SignedInMessages.onScreen(form, submit))

        assertTrue("no cancel", AppStart.idleUntil(10_000) { app.requests.any { it.getHeader("X-APOLLO-OPERATION-NAME") == "update_orders_updateOrder" } })
        val update = JSONObject(app.requests.first { it.getHeader("X-APOLLO-OPERATION-NAME") == "update_orders_updateOrder" }.body.readUtf8())
            .getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        assertEquals("PO-1", update.getString("poNumber"))
        val sent = update.getJSONArray("poLineRequestDTOList").getJSONObject(0)
        assertEquals(listOf("Canceled", "2", "SELLER_CANCEL_OUT_OF_STOCK"),
            listOf(sent.getString("updatedStatus"), sent.getString("updatedQuantity"), sent.getString("cancelationReasonEnum")))
    }
}
