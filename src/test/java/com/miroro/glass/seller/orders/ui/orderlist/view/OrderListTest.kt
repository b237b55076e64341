package com.miroro.glass.seller.orders.ui.orderlist.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.ActionMenuView
import androidx.core.graphics.ColorUtils
import app.login.SignedInApp
import app.login.SignedInApp.Companion.onScreen
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.shownViews
import app.login.SignedInApp.Companion.texts
import app.login.SignedInApp.Companion.wordDrawn
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.filter.ui.DorleRelActivity
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import com.miroro.glass.seller.orders.ui.orderdetails.view.viewDetailSheet.SellerOrderAllDetailBottomSheetFragment
import networkdefaults.LocalServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import seller.orderdetails.SignedInOrder.Companion.finger

/** A seller with rights on orders lists them from the Orders tab and its links, searches and filters them and opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrderListTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("orders", "read", "update"))

    private val order = """{"customerOrderId":"CO-1","purchaseOrderId":"PO-1","orderDate":"2024-03-05","isOverdue":false,"shipNode":{"type":"Seller"},
        "buyerInfo":{"name":"Ann Lee"},"poLines":[{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,
        "productDetails":{"itemId":"ITEM-1","productName":"Kettle","sku":"K-1"}}]}"""

    private fun answer(request: RecordedRequest): String? = when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
        "get_orders_getAllOrders", "getSellerOderDetails" ->
            """{"data":{"get_orders_getAllOrders":{"orderInfo":{"pageInfo":{"totalCount":1},"purchaseOrders":[$order]}}}}"""
        else -> null
    }

    /** The search params of the order list's requests. */
    private fun searches() = app.requests.filter { it.getHeader("X-APOLLO-OPERATION-NAME") == "get_orders_getAllOrders" }
        .map { JSONObject(it.body.clone().readUtf8()).getJSONObject("variables").getJSONObject("params") }

    @Test
    fun tappingAnOrderOpensItsDetailsFromTheServer() {
        app.start("sellercenter://seller/orders", ::answer)
        val rows = app.shown(SellerOrderListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no order rows", AppStart.idleUntil(10_000) { rows.childCount > 0 })
        assertTrue(texts(rows).toString(), "Ann Lee" in texts(rows) && "Kettle" in texts(rows))
        seller.orderdetails.SignedInOrder.finger(rows.getChildAt(0))

        // The order's page shows its lines, each with its status, as the server gave them.
        val details = app.shown(SellerOrderDetailsFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { "Kettle" in texts(details.requireView()) })
        assertTrue(texts(details.requireView()).toString(), listOf("PO-1", "Kettle", "K-1", "Acknowledged").all { it in texts(details.requireView()) })
        val asked = app.requests.single { it.getHeader("X-APOLLO-OPERATION-NAME") == "getSellerOderDetails" }
        assertEquals("PO-1", JSONObject(asked.body.readUtf8()).getJSONObject("variables").getJSONObject("params").getString("poNumber"))
        // The header's details button opens the full details, with the customer.
        shownViews(details.requireView(), com.miroro.android.seller.R.id.action_button).single().performClick()
        val sheet = texts(app.shown(SellerOrderAllDetailBottomSheetFragment::class.java).requireView())
        assertTrue(sheet.toString(), "Ann Lee" in sheet && "CO-1" in sheet)
    }

    @Test
    fun theShippedQuickFilterLinkOpensTheShippedGroup() {
        app.start("sellercenter://seller/orders?quickfilter=shipped", ::answer)
        val list = app.shown(SellerOrderListFragment::class.java)
        countsItsRows(list.paginatedRecyclerView)

        // The tab opens, then the link's list in its place, which asks for the Shipped group.
        assertEquals("Shipped", searches().last().getString("orderGroups"))
        assertEquals("Shipped", list.getViewModel().filterInfo.defaultFilter)
    }

    @Test
    fun theOrderSearchSendsTheTypedQueryAndListsItsResults() {
        app.start("sellercenter://seller/orders", ::answer)
        app.shown(SellerOrderListFragment::class.java)
        val toolbar = app.activity.findViewById<ActionMenuView>(com.miroro.android.seller.R.id.menu_view)!!
        toolbar.menu.findItem(seller.inventory.actions.R.id.action_edit_item).actionView!!.performClick()

        val field = app.shown(SellerSubFilterSearchNavFragment::class.java).binding.searchView.binding.searchEditText
        field.setText("PO-1")
        field.onEditorAction(3)

        assertTrue(searches().toString(), AppStart.idleUntil(10_000) { searches().any { it.optString("poNumber") == "PO-1" } })
        // The search screen lists what the server found, in rows that take room on the screen.
        val search = app.shown(SellerSubFilterSearchNavFragment::class.java)
        val list = search.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SellerOrderListFragment>().single().paginatedRecyclerView
        val found = list.recyclerView
        assertTrue("no results", AppStart.idleUntil(10_000) { found.childCount > 0 && "Ann Lee" in texts(found) })
        assertTrue("results ${found.height} px high", found.getChildAt(0).height > 0 && found.height > 0)
        countsItsRows(list)
    }

    /** Opens the orders' filter screen from the list's toolbar, lets [pick] choose on it, and gives the request that follows. */
    private fun filtered(pick: (Activity) -> Unit): JSONObject {
        app.start("sellercenter://seller/orders", ::answer)
        app.closeUpdateNudge()
        app.shown(SellerOrderListFragment::class.java)
        val toolbar = app.activity.findViewById<ActionMenuView>(com.miroro.android.seller.R.id.menu_view)!!
        toolbar.menu.findItem(seller.inventory.actions.R.id.seller_center_action_seller_home).actionView!!.performClick()
        var started: ShadowActivity.IntentForResult? = null
        assertTrue(AppStart.idleUntil(10_000) {
            started = shadowOf(app.activity).nextStartedActivityForResult ?: started
            started?.intent?.component?.className == DorleRelActivity::class.java.name
        })
        val filters = AppStart.startActivity(started!!.intent)
        pick(filters)
        val loads = searches().size
        shadowOf(app.activity).receiveResult(started!!.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        assertTrue(AppStart.idleUntil(10_000) { searches().size > loads })
        return searches().last()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStatusThenAShipByDatePickedOnTheFilterScreenBothReachTheOrdersRequest() {
        // The seller picks a status, then a ship-by date, and applies.
        val params = filtered { filters ->
            AppStart.tap(filters, "Acknowledged")
            AppStart.tap(filters, "TOMORROW")
            AppStart.tap(filters, "Apply")
        }
        assertEquals("[\"Acknowledged\"] TOMORROW", "${params.optJSONArray("poLineStatus")} ${params.optString("shipByDateRangeEnum")}")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOrderDatePickedUnderItsChipReachesTheOrdersRequest() {
        // The seller touches the "Order date" chip, one of the dates that it shows, then Apply.
        val params = filtered { filters ->
            listOf("Order date", "LAST_7_DAYS", "Apply").forEach { finger(shownText(AppStart.topWindow(filters), it) ?: error("no $it")) }
        }
        assertEquals("LAST_7_DAYS", params.optString("orderByDateRangeEnum"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTopFilterChipsDrawTheirWordsApartFromTheirPills() {
        app.start("sellercenter://seller/orders", ::answer)
        val strip = app.shown(SellerOrderListFragment::class.java).requireView().findViewById<View>(com.miroro.android.seller.R.id.topFilterView)!!
        fun chips(view: View): List<Button> = when (view) {
            is Button -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { chips(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue("no chips", AppStart.idleUntil(10_000) { chips(strip).any { it.isSelected } && chips(strip).any { !it.isSelected } })
        // The selected chip and the unselected ones each draw their words in a colour that stands out from their pill's.
        val shown = chips(strip).filter { it.getGlobalVisibleRect(Rect()) }
        assertTrue(shown.toString(), shown.any { it.isSelected } && shown.any { !it.isSelected })
        shown.forEach { chip ->
            onScreen(chip)
            val pill = chip.backgroundTintList!!.getColorForState(chip.drawableState, 0)
            assertTrue("${chip.text}: ${Integer.toHexString(chip.currentTextColor)} on ${Integer.toHexString(pill)}",
                chip.text.isNotBlank() && ColorUtils.calculateContrast(chip.currentTextColor, pill) >= 3.0)
        }
        // Above the rows, the list's name and its count of the rows are drawn: "Orders" then ": N found".
        val list = app.shown(SellerOrderListFragment::class.java).paginatedRecyclerView
        countsItsRows(list)
        assertTrue(wordDrawn(list.findViewById(com.miroro.android.seller.R.id.resultCountText)!!))
        assertTrue(wordDrawn(shownText(list, "Orders")!!))
    }

    /**
     * On the default window, a list that the server refuses says so in words drawn on its page, and its Try again, once
     * a link's filter finds no orders, says that nothing was found.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRefusedListThenAFilterWithNoOrdersSayWhatHappened() {
        var refused = true
        app.start("sellercenter://seller/orders?quickfilter=shipped") { request ->
            when {
                request.getHeader("X-APOLLO-OPERATION-NAME") != "get_orders_getAllOrders" -> null
                refused -> """{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""
                else -> """{"data":{"get_orders_getAllOrders":{"orderInfo":{"pageInfo":{"totalCount":0},"purchaseOrders":[]}}}}"""
            }
        }
        app.closeUpdateNudge()
        val page = app.shown(SellerOrderListFragment::class.java).requireView()
        fun drawn(vararg words: String) = words.all { shownText(page, it)?.let(::wordDrawn) == true }
        assertTrue(texts(page).toString(), AppStart.idleUntil(10_000) { app.settle(100); drawn("Service unavailable",
            "The service can't be reached right now. Try again later.") })

        refused = false
        finger(shownText(page, page.context.getString(com.miroro.android.seller.R.string.try_again))!!)
        assertTrue(texts(page).toString(), AppStart.idleUntil(10_000) { app.settle(100); drawn("No results found", "Try another search or filter.") })
    }

    /**
     * On the default window, a finger on an order group with no orders ("Canceled") reads that nothing was found, and one
     * on a group with orders ("Shipped") then draws that group's rows, as many as its header counts (they stayed hidden
     * under ": 1 found").
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEmptyOrderGroupThenAFullOneDrawTheFullOnesRows() {
        app.start("sellercenter://seller/orders") { request ->
            val params = if (request.getHeader("X-APOLLO-OPERATION-NAME") != "get_orders_getAllOrders") null
                else JSONObject(request.body.clone().readUtf8()).getJSONObject("variables").getJSONObject("params")
            if (params?.optString("orderGroups") == "Canceled")
                """{"data":{"get_orders_getAllOrders":{"orderInfo":{"pageInfo":{"totalCount":0},"purchaseOrders":[]}}}}"""
            else answer(request)
        }
        app.closeUpdateNudge()
        val list = app.shown(SellerOrderListFragment::class.java).paginatedRecyclerView
        fun group(name: String) = finger(shownText(list.findViewById(com.miroro.android.seller.R.id.topFilterView)!!, name) ?: error("no $name chip"))
        assertTrue("no order rows", AppStart.idleUntil(10_000) { "Ann Lee" in texts(list.recyclerView) })
        group("Canceled")
        assertTrue(texts(list).toString(), AppStart.idleUntil(10_000) { app.settle(100); shownText(list, "No results found")?.let(::wordDrawn) == true })

        group("Shipped")
        assertTrue(texts(list).toString(), AppStart.idleUntil(10_000) { app.settle(100); "Ann Lee" in texts(list.recyclerView) })
        assertEquals("Shipped", searches().last().getString("orderGroups"))
        // The order's row is drawn in the window, and the header counts the rows.
        onScreen(shownText(list.recyclerView, "Ann Lee")!!)
        val count = list.findViewById<android.widget.TextView>(com.miroro.android.seller.R.id.resultCountText)!!
        assertEquals(": ${list.recyclerView.childCount} found", count.text.toString())
        assertTrue(wordDrawn(count))
    }

    /** Once [list] shows its rows, its header reads their number (": N found") and no spinner stays over them. */
    private fun countsItsRows(list: PaginatedRecyclerView) {
        assertTrue("no rows", AppStart.idleUntil(10_000) { list.recyclerView.childCount > 0 })
        app.settle()
        val count = list.findViewById<android.widget.TextView>(com.miroro.android.seller.R.id.resultCountText)!!
        assertEquals(": ${list.recyclerView.adapter!!.itemCount} found", count.text.toString())
        assertTrue("a spinner over the rows", !list.progressView.isShown && !list.swipeToRefreshLayout.isRefreshing)
    }
}
