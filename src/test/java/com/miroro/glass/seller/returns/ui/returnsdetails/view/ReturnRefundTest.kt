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
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReturnRefundTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("return", "read", "update"))

    /** The return RMA-1 (refund-now eligible by the server when [eligible]), opened by a finger's tap on its row in the returns list. */
    private fun open(eligible: Boolean): FenbeNexDetailFragment {
        val answers = mapOf(
            "return_getOrderDetails" to """{"data":{"return_getOrderDetails":{"orderInfo":{"pageInfo":{"totalCount":1},"returnOrders":[
                {"customerOrderId":"CO-1","returnOrderId":"RMA-1","returnOrderLines":[{"lineId":"1","isKeepIt":false,"isRefundNowButtonEligible":$eligible,
                 "item":{"id":"ITEM-1","productName":"Kettle"},"eligibleQuantityForRefund":{"unitOfMeasure":"EACH","measurementValue":"1"}}]}]}}}}""",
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
        // Its buttons read their words.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(screen.requireView()))

        // One unit is eligible, so the refund button refunds it straight away.
        val refundNow = RuntimeEnvironment.getApplication().getString(R.string.refund_now)
        SignedInMessages.onScreen(screen.requireView(), refundNow)
        SignedInMessages.tap(screen.requireView(), refundNow)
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
    fun aReturnThatTheRuleCallsIneligibleOffersNoRefund() {
        val screen = open(eligible = false)
        val words = SignedInApp.texts(screen.requireView())
        listOf(R.string.refund_now, R.string.w52_a_issue_refund).forEach {
            assertFalse(words.toString(), RuntimeEnvironment.getApplication().getString(it) in words)
        }
    }
}
