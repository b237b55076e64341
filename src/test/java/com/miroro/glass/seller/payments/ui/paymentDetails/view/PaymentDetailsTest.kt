package com.miroro.glass.seller.payments.ui.paymentDetails.view

import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.texts
import android.graphics.Rect
import android.view.View
import com.miroro.android.seller.AppStart
import app.navigation6.HomeTab
import app.navigation3.R.id.bottom_navigation_view
import com.google.android.material.bottomnavigation.BottomNavigationView
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder

/** A seller with payments rights opens payments from the menu's link: the settlement periods and the current period's details, asked for with each of its values under its key, show, readable as drawn, and the seller stays signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentDetailsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theCurrentPeriodsSettlementShows() {
        val app = SignedInApp(local, rights("payments", "read", "update"))
        app.start("sellercenter://seller/payments") { request ->
            when {
                request.path!!.contains("settlementPeriods") -> """{"payload":{"response":[
                    {"settleDate":"2026-12-10","payPeriodFromDate":"2026-12-01","payPeriodToDate":"2026-12-07","payCycleStatus":"OPEN_CYCLE"},
                    {"settleDate":"2026-12-03","payPeriodFromDate":"2026-11-24","payPeriodToDate":"2026-11-30","payCycleStatus":"SETTLED_CYCLE"}]}}"""
                request.path!!.contains("settlementDetails") -> """{"payload":{"response":{"accountSummary":{"openingBalance":120.5,"grossReserves":-5.5,"settleCycle":"C-49"}}}}"""
                else -> null
            }
        }

        val screen = app.shown(SellerPaymentDetailsFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { "C-49" in texts(screen.requireView()) })
        val shown = texts(screen.requireView())
        SignedInApp.noErrorShown(screen.requireView())
        // The current (first) period is picked, and its details are the ones asked for.
        assertTrue(shown.toString(), shown.any { it.startsWith("Dec 1, 2026 - Dec 7, 2026") })
        val asked = app.request("settlementDetails").requestUrl!!
        assertEquals(listOf("2026-12-10", "2026-12-01", "2026-12-07", "OPEN_CYCLE"),
            listOf("settleDate", "payPeriodFromDate", "payPeriodToDate", "payCycleStatus").map { asked.queryParameter(it) })
        assertTrue(shown.toString(), "C-49" in shown && "Dec 10, 2026" in shown)
        // Headings, labels and amounts (white, or red when negative) read on the page, the list dragged by a finger to each.
        val list = screen.binding.recyclerView
        listOf("Account summary", "Cycle number", "C-49", "\$120.50", "-\$5.50").forEach { assertTrue(it, drawn(list, it)) }
        assertTrue(app.requests.none { it.path!!.contains("/logout") })
        assertTrue(app.signedIn)
    }

    /** The seller leaves the payments for the home tab and comes back on the menu tab: the current period's details show again, with its cycle date and its summary. */
    @Test
    fun backOnTheMenuTabThePeriodsDetailsShowAgain() {
        val app = SignedInApp(local, rights("payments", "read", "update"))
        app.start("sellercenter://seller/payments") { request ->
            when {
                request.path!!.contains("settlementPeriods") -> """{"payload":{"response":[
                    {"settleDate":"2026-12-10","payPeriodFromDate":"2026-12-01","payPeriodToDate":"2026-12-07","payCycleStatus":"OPEN_CYCLE"}]}}"""
                request.path!!.contains("settlementDetails") -> """{"payload":{"response":{"accountSummary":{"openingBalance":120.5,"grossReserves":0,"holdAmt":0,
                    "otherActivities":0,"paidToYou":200,"closingBalance":310.25,"paymentProcessor":"PP-7","settleCycle":"C-49"}}}}"""
                else -> null
            }
        }
        val first = app.shown(SellerPaymentDetailsFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { "Dec 10, 2026" in texts(first.requireView()) })
        val nav = app.activity.findViewById<BottomNavigationView>(bottom_navigation_view)!!
        SignedInOrder.finger(nav.findViewById<View>(HomeTab.TAB_1.menuId)!!)
        app.settle()
        SignedInOrder.finger(nav.findViewById<View>(HomeTab.TAB_5.menuId)!!)
        val screen = app.shown(SellerPaymentDetailsFragment::class.java)
        app.settle()
        // The same period's cycle date, and its summary rows for an open cycle, are drawn again.
        val list = screen.binding.recyclerView
        listOf("Dec 10, 2026", "C-49", "Closing balance (open cycle)", "\$310.25", "Payouts", "\$200.00").forEach { assertTrue(it, drawn(list, it)) }
    }

    /** Whether [text] is drawn readable in [list], which a finger drags up until its row lies whole in the window. */
    private fun drawn(list: View, text: String): Boolean {
        repeat(6) {
            val view = SignedInApp.shownText(list, text)
            if (view != null && Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }) return SignedInApp.wordDrawn(view)
            SignedInOrder.drag(list, -list.height / 3)
        }
        return false
    }
}
