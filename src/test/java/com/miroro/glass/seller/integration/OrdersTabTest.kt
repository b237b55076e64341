package com.miroro.glass.seller.integration

import android.view.View
import app.login.SignedInSeller
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tab navigation: a signed-in seller's start rests on the home tab; a tap on the Orders tab opens the order list. */
@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun tappingTheOrdersTabOpensTheOrderList() {
        local.start(SignedInSeller.validated())
        // The screens that open load their data; any answer will do here.
        repeat(30) { local.server.enqueue(jsonAnswer("""{"data":{}}""")) }
        SignedInSeller.signIn(local.server)
        val screen = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000)
        val activity = screen.activity as SellerRootActivity
        assertTrue(screen.fragments.any { it.trim().endsWith("SellerDashboardFragment") })

        val nav = activity.findViewById<BottomNavigationView>(app.navigation3.R.id.bottom_navigation_view)!!
        val orders = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.single { it.title == "Orders" }
        nav.findViewById<View>(orders.itemId)!!.performClick()

        val list = "com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment"
        fun visible() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filter { it.isVisible }.map { it.javaClass.name }
        assertTrue(visible().toString(), AppStart.idleUntil(10_000) { list in visible() && "SellerDashboardFragment" !in visible().joinToString() })
        assertEquals(orders.itemId, nav.selectedItemId)
    }
}
