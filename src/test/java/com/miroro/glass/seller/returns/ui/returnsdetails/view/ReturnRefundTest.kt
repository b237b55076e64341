package com.miroro.glass.seller.returns.ui.returnsdetails.view

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.state5.SellerMessageEvent
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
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
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue

/** A seller opens a return picked from the returns list and issues its refund from the return's screen. */
@RunWith(RobolectricTestRunner::class)
class ReturnRefundTest {
    @get:Rule
    val local = LocalServer()

    private val answers = mapOf(
        "return_getOrderDetails" to """{"data":{"return_getOrderDetails":{"orderInfo":{"pageInfo":{"totalCount":1},"returnOrders":[
            {"customerOrderId":"CO-1","returnOrderId":"RMA-1","returnOrderLines":[{"lineId":"1","isKeepIt":false,"isRefundNowButtonEligible":true,
             "item":{"id":"ITEM-1","productName":"Kettle"},"eligibleQuantityForRefund":{"unitOfMeasure":"EACH","measurementValue":"1"}}]}]}}}}""",
        "return_refund" to """{"data":{"return_refund":{"status":"SUCCESS"}}}""")

    @Test
    fun theOpenedReturnIsRefundedForItsEligibleItem() {
        // The started app asks its own services too; only the returns service is answered.
        val sent = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val answer = answers[request.getHeader("X-APOLLO-OPERATION-NAME")] ?: return MockResponse().setResponseCode(404)
                sent.add(request)
                return jsonAnswer(answer)
            }
        }
        local.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The list row names the return by its return order id.
        val screen = FenbeNexDetailFragment().apply { arguments = bundleOf("ReturnOrderInfo" to CommonItemOfListInfo(header1Value = "RMA-1")) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val toasts = mutableListOf<String?>()
        screen.viewModel.toastState.observeForever { event: SellerMessageEvent -> toasts.add(event.message) }

        // A signed-in seller's status tells the screen to load.
        screen.showLoading(true, false)
        AppStart.idleUntil(5_000) { screen.viewModel.fenbeNex != null }
        val details = sent.poll()!!
        assertEquals("RMA-1", JSONObject(details.body.readUtf8()).getJSONObject("variables").getJSONObject("params").getString("id"))
        assertEquals("Kettle", screen.viewModel.fenbeNex!!.itemTitle)

        // One unit is eligible, so the button refunds it straight away.
        screen.binding.statusButton.performClick()
        AppStart.idleUntil(5_000) { toasts.isNotEmpty() }

        val refund = sent.poll()!!
        assertEquals("return_refund", refund.getHeader("X-APOLLO-OPERATION-NAME"))
        val params = JSONObject(refund.body.readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("RMA-1", params.getString("returnOrderId"))
        assertEquals("CO-1", params.getString("customerOrderId"))
        val line = params.getJSONArray("receiptLines").getJSONObject(0)
        assertEquals(listOf("1", "1", "EACH"), listOf(line.getString("lineId"), line.getString("quantity"), line.getString("unitOfMeasure")))
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.sellerreturns_refund_successfully_mocked_text)), toasts)
    }
}
