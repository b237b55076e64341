package com.miroro.glass.seller.returns.ui.returnslist.view

import android.view.View
import android.view.ViewGroup
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.returns.ui.returnsdetails.view.FenbeNexDetailFragment
import com.miroro.glass.seller.returns.ui.returnsissuerefund.view.SellerReturnsIssueRefundFragment
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import seller.orderdetails.SignedInOrder
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The link that an order's refund action opens lists the order's returns; the seller opens one and refunds
 * part of its two eligible units through the refund sheet's quantity, or all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReturnsSearchRefundTest {
    @get:Rule
    val local = LocalServer()

    private val returns = """{"data":{"return_getOrderDetails":{"orderInfo":{"pageInfo":{"totalCount":1},"returnOrders":[
        {"customerOrderId":"CO-1","returnOrderId":"RMA-1","purchaseOrderId":"PO-1","returnOrderLines":[{"lineId":"1","isKeepIt":false,
         "isRefundNowButtonEligible":true,"item":{"id":"ITEM-1","productName":"Kettle"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}],
         "eligibleQuantityForRefund":{"unitOfMeasure":"EACH","measurementValue":"2"}}]}]}}}}"""

    @Test
    fun theOrdersReturnOpensAndIsRefundedForTheChosenQuantity() {
        val refund = refund { stepper -> ((stepper.getChildAt(0) as ViewGroup).getChildAt(0)).performClick() }
        assertEquals("RMA-1", refund.getString("returnOrderId"))
        assertEquals("1", refund.getJSONArray("receiptLines").getJSONObject(0).getString("quantity"))
    }

    @Test
    fun aRefundIssuedWithoutTouchingTheQuantityRefundsTheEligibleUnits() {
        val refund = refund { }
        assertEquals("2", refund.getJSONArray("receiptLines").getJSONObject(0).getString("quantity"))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aSearchThatMatchesNoReturnSaysSo() {
        val app = SignedInApp(local, rights("return", "read", "update"))
        app.start("sellercenter://seller/returns?search=PO-9") { request ->
            if (request.getHeader("X-APOLLO-OPERATION-NAME") == "return_getOrderDetails")
                """{"data":{"return_getOrderDetails":{"orderInfo":{"pageInfo":{"totalCount":0},"returnOrders":[]}}}}""" else null
        }
        val list = app.shown(SellerReturnsListFragment::class.java).requireView()
        // The empty search reads that nothing matched it, not that the returns failed to load: both lines drawn.
        val words = listOf("No results found", "No returns match your search.")
        assertTrue(SignedInApp.texts(list).toString(), AppStart.idleUntil(10_000) { words.all { SignedInApp.shownText(list, it) != null } })
        assertTrue(words.all { SignedInApp.wordDrawn(SignedInApp.shownText(list, it)!!) })
        assertTrue("PO-9" in app.requests.last { it.getHeader("X-APOLLO-OPERATION-NAME") == "return_getOrderDetails" }.body.readUtf8())
    }

    /** The refund's params, issued from the order's return, opened by a finger's tap on its card, after [choose] on the quantity's stepper. */
    private fun refund(choose: (ViewGroup) -> Unit): JSONObject {
        val app = SignedInApp(local, rights("return", "read", "update"))
        app.start("sellercenter://seller/returns?search=PO-1") { request ->
            when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                "return_getOrderDetails" -> returns
                "return_refund" -> """{"data":{"return_refund":{"status":"SUCCESS"}}}"""
                else -> null
            }
        }
        val rows = app.shown(SellerReturnsListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no returns", AppStart.idleUntil(10_000) { rows.childCount > 0 })
        // The list asks for the order's returns.
        val search = app.requests.last { it.getHeader("X-APOLLO-OPERATION-NAME") == "return_getOrderDetails" }.body.readUtf8()
        assertTrue(search, "PO-1" in search)
        SignedInOrder.finger(rows.getChildAt(0))

        val details = app.shown(FenbeNexDetailFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { details.viewModel.fenbeNex != null })
        // Two units are eligible, so the refund-now button opens the refund sheet with its quantity.
        SignedInMessages.tap(details.requireView(), RuntimeEnvironment.getApplication().getString(R.string.refund_now))
        val sheet = app.shown(SellerReturnsIssueRefundFragment::class.java)
        // The sheet's buttons read their words; it offers its refund button, and no dead Submit before a refund mode is set.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(sheet.requireView()))
        val issueRefund = RuntimeEnvironment.getApplication().getString(R.string.w52_a_issue_refund)
        SignedInMessages.onScreen(sheet.requireView(), issueRefund)
        assertEquals(emptyList<View>(), SignedInApp.shownViews(sheet.requireView(), R.id.submit_button))
        choose(sheet.binding.issueRefundStepper)
        SignedInMessages.tap(sheet.requireView(), issueRefund)

        assertTrue("no refund", AppStart.idleUntil(10_000) { app.requests.any { it.getHeader("X-APOLLO-OPERATION-NAME") == "return_refund" } })
        return JSONObject(app.requests.first { it.getHeader("X-APOLLO-OPERATION-NAME") == "return_refund" }.body.readUtf8())
            .getJSONObject("variables").getJSONObject("params")
    }
}
