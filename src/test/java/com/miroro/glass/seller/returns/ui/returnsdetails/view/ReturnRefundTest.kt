package com.miroro.glass.seller.returns.ui.returnsdetails.view

import android.view.View
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.returns.ui.returnslist.view.SellerReturnsListFragment
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import seller.orderdetails.SignedInOrder.Companion.operation

/** A seller opens a return picked from the returns list and issues its refund from the return's screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReturnRefundTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("return", "read", "update"))

    /**
     * The return RMA-1 (refund-now eligible by the server when [eligible]), as a server sends it (with its charges and a tracking
     * row), opened by a finger's tap on its row in the returns list.
     */
    private fun open(eligible: Boolean): FenbeNexDetailFragment {
        fun amount(name: String, value: Double) = """{"name":"$name","amount":{"currencyAmount":$value,"currencyUnit":"USD","totalCurrencyAmount":$value}}"""
        val charges = listOf(amount("ItemPrice", 19.99), amount("Shipping", 5.0), amount("Tax", 1.6), amount("Total", 26.59)).joinToString(",")
        val answers = mapOf(
            "return_getOrderDetails" to """{"data":{"return_getOrderDetails":{"orderInfo":{"pageInfo":{"pageCount":1,"totalCount":1},"returnOrders":[
                {"customerOrderId":"CO-1","returnOrderId":"RMA-1","returnOrderDate":"2026-12-01T10:00:00.000-0800","refundMode":"ORIGINAL_PAYMENT",
                 "channelInfo":{"channelName":"myaccount"},"orderType":"REGULAR","orderAmount":{"currencyAmount":26.59,"currencyUnit":"USD"},
                 "isInfoPresentAtLineLevel":false,"returnOrderLines":[{"lineId":"1","returnReason":"Damaged","purchaseOrderId":"PO-1",
                 "clientReasonCode":"1002","isKeepIt":false,"isRefundNowButtonEligible":$eligible,"itemCondition":{"key":"NEW","value":"New"},
                 "refundStatuses":[{"refundStatus":"PENDING","quantity":{"unitOfMeasure":"EACH","measurementValue":"1"}}],
                 "itemDisplayStatuses":[{"itemDisplayStatus":"IN_TRANSIT","quantity":{"unitOfMeasure":"EACH","measurementValue":"1"},
                   "currentTrackingStatusTime":"2026-12-02T10:00:00.000-0800"}],
                 "item":{"id":"ITEM-1","productName":"Kettle"},"charges":[$charges],"chargeTotals":[$charges],
                 "refundDate":"2026-12-05T10:00:00.000-08:00","trackingInfo":[{"trackingNo":"1Z999","trackingURL":"https://carrier.example/1Z999"}],
                 "eligibleQuantityForRefund":{"unitOfMeasure":"EACH","measurementValue":"1"}}]}]}}}}""",
            "return_refund" to """{"data":{"return_refund":{"status":"SUCCESS"}}}""")
        app.start("sellercenter://seller/returns?search=RMA-1") { answers[operation(it)] }
        val rows = app.shown(SellerReturnsListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no returns", AppStart.idleUntil(10_000) { rows.childCount > 0 })
        SignedInOrder.finger(rows.getChildAt(0))

        val screen = app.shown(FenbeNexDetailFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { screen.viewModel.fenbeNex != null })
        app.settle()
        return screen
    }

    @Test
    fun theOpenedReturnIsRefundedForItsEligibleItem() {
        val screen = open(eligible = true)
        // The return's screen asks for the picked return by its return order id.
        val details = app.requests.last { operation(it) == "return_getOrderDetails" }
        assertEquals("RMA-1", JSONObject(details.body.clone().readUtf8()).getJSONObject("variables").getJSONObject("params").getString("id"))
        assertEquals("Kettle", screen.viewModel.fenbeNex!!.itemTitle)
        // Its buttons read their words, and the return's charges and tracking row show in its list.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(screen.requireView()))
        assertTrue(AppStart.idleUntil(5_000) { screen.binding.statusInfoList.adapter!!.itemCount > 20 })

        // One unit is eligible, so a finger on the refund button, drawn in the window, refunds it straight away.
        val refundNow = RuntimeEnvironment.getApplication().getString(R.string.refund_now)
        SignedInOrder.finger(SignedInMessages.onScreen(screen.requireView(), refundNow).also { assertTrue(SignedInApp.wordDrawn(it)) })
        assertTrue("no refund", AppStart.idleUntil(10_000) { app.requests.any { operation(it) == "return_refund" } })

        val params = JSONObject(app.requests.first { operation(it) == "return_refund" }.body.clone().readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("RMA-1", params.getString("returnOrderId"))
        assertEquals("CO-1", params.getString("customerOrderId"))
        val line = params.getJSONArray("receiptLines").getJSONObject(0)
        assertEquals(listOf("1", "1", "EACH"), listOf(line.getString("lineId"), line.getString("quantity"), line.getString("unitOfMeasure")))
        val done = RuntimeEnvironment.getApplication().getString(R.string.sellerreturns_refund_successfully_mocked_text)
        assertTrue("no \"$done\"", AppStart.idleUntil(10_000) { SignedInMessages.windows(app.activity).any { done in SignedInMessages.texts(it) } })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneSizedWindowTheOpenedReturnIsRefundedToo() = theOpenedReturnIsRefundedForItsEligibleItem()

    @Test
    fun aReturnThatTheRuleCallsIneligibleOffersNoRefund() {
        val screen = open(eligible = false)
        val words = SignedInApp.texts(screen.requireView())
        listOf(R.string.refund_now, R.string.w52_a_issue_refund).forEach {
            assertFalse(words.toString(), RuntimeEnvironment.getApplication().getString(it) in words)
        }
    }
}
