package com.miroro.glass.seller.orders.ui.cancelorder.view

import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A seller cancels order lines on the cancel screen: the chosen quantity goes out as Canceled, with the chosen reason. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderLinesTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theChosenQuantityIsCanceledForTheChosenReason() {
        // The started app asks its own services too; only the order update is answered.
        val updates = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.getHeader("X-APOLLO-OPERATION-NAME") != "update_orders_updateOrder") return MockResponse().setResponseCode(404)
                updates.add(request)
                return jsonAnswer("""{"data":{"update_orders_updateOrder":{
                    "poUpdateResponseStatus":[{"poNumber":"PO-1","updateResponsePoLineList":[{"status":"PASS","lineIds":["1"]}]}]}}}""")
            }
        }
        local.start()
        val line = PoLineItem(lineId = listOf("1"), primeLineNo = listOf(1), itemId = "ITEM-1", quantity = 3, status = "Acknowledged")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = SellerOrderCancelFragment().apply { arguments = bundleOf("SellerCancelRequest" to SellerOrderCancelRequest("PO-1", listOf(line))) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Two of the three units (what the line stepper records), out of stock (the second reason button).
        screen.cancelViewModel.setSelected(2, line)
        (screen.binding.reasonGroup.getChildAt(1) as RadioButton).performClick()
        screen.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val request = updates.poll(10, TimeUnit.SECONDS)!!
        val update = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONArray("input").getJSONObject(0)
        assertEquals("PO-1", update.getString("poNumber"))
        val sent = update.getJSONArray("poLineRequestDTOList").getJSONObject(0)
        assertEquals("Canceled", sent.getString("updatedStatus"))
        assertEquals("2", sent.getString("updatedQuantity"))
        assertEquals("SELLER_CANCEL_OUT_OF_STOCK", sent.getString("cancelationReasonEnum"))
        // The server passes the line, so the screen hears that the cancellation went through.
        AppStart.idleUntil(5_000) { screen.cancelViewModel.cancelResult.value != null }
        assertEquals(true, screen.cancelViewModel.cancelResult.value)
    }
}
