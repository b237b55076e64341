package app.returns.refund2

import android.view.View
import android.widget.TextView
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.wordDrawn
import app.module3.ApiRegistry
import app.navigation6.HomeTab
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.menu.hamburger.SellerNavigationMenuFragment
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.returns.ui.returnslist.view.SellerReturnsListFragment
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import app.returns2.ReturnsNavigator
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.returns.response.SellerReturnsRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.login.SignedInApp.Companion.texts

/** A seller lists the initiated returns: the returns module asks for one page of that group and lists each returned item. */
@RunWith(RobolectricTestRunner::class)
class ReturnsListTest {
    @get:Rule
    val local = LocalServer()

    /** Two returned items of PO-1, as many as the server counts. */
    private fun twoReturns(request: okhttp3.mockwebserver.RecordedRequest) = if (SignedInOrder.operation(request) != "return_getOrderDetails") null else
        """{"data":{"return_getOrderDetails":{"orderInfo":{"pageInfo":{"totalCount":2},"returnOrders":[{"customerOrderId":"CO-1",
        "returnOrderId":"RMA-1","purchaseOrderId":"PO-1","orderAmount":{"currencyAmount":30.0},"returnOrderLines":[
          {"lineId":"1","item":{"id":"ITEM-1","productName":"Kettle"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}]},
          {"lineId":"2","item":{"id":"ITEM-2","productName":"Mug"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}]}]}]}}}}"""

    /** The link of an order's refund opens the order's returns, whose header counts the rows listed (it read 0 in some opens). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReturnsOfTheRefundLinkAreCounted() {
        val app = SignedInApp(local, rights("return", "read", "update"))
        app.start("sellercenter://seller/returns?search=PO-1", ::twoReturns)
        app.countsItsRows(app.shown(SellerReturnsListFragment::class.java).paginatedRecyclerView)
    }

    /** The menu tab's Returns row, tapped by a finger, opens the returns, whose header counts the rows listed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReturnsOfTheMenuRowAreCounted() {
        val app = SignedInApp(local, rights("orders", "read", "update").dropLast(1) + "," + rights("return", "read", "update").drop(1))
        app.start("sellercenter://seller/orders", ::twoReturns)
        app.closeUpdateNudge()
        SignedInOrder.finger(app.activity.findViewById<View>(R.id.bottom_navigation_view)!!.findViewById<View>(HomeTab.TAB_5.menuId)!!)
        val menu = app.shown(SellerNavigationMenuFragment::class.java).requireView()
        val row = RuntimeEnvironment.getApplication().getString(R.string.seller_returns_module_title_resource_id)
        assertTrue("no $row row", AppStart.idleUntil(10_000) { SignedInApp.shownText(menu, row) != null })
        app.settle()
        val returns = SignedInApp.shownText(menu, row)!!
        SignedInApp.onScreen(returns)
        SignedInOrder.finger(returns)
        app.countsItsRows(app.shown(SellerReturnsListFragment::class.java).paginatedRecyclerView)
    }

    @Test
    fun aPageOfInitiatedReturnsListsEachReturnedItem() {
        local.start(jsonAnswer("""{"data":{"return_getOrderDetails":{"orderInfo":{
            "pageInfo":{"totalCount":7},"returnOrders":[{"customerOrderId":"CO-1","returnOrderId":"RMA-1","orderAmount":{"currencyAmount":30.0},"returnOrderLines":[
              {"lineId":"1","item":{"id":"ITEM-1","productName":"Kettle"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}]},
              {"lineId":"2","item":{"id":"ITEM-2","productName":"Mug"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}]}]}]}}}}"""))

        // The request that the returns list makes for the first page of its preselected Initiated chip.
        val request = SellerReturnsRequest(returnGroup = "INITIATED", startIndex = 0, nextMark = 20, fromDate = 1000L, toDate = 2000L)
        val result = runBlocking {
            ApiRegistry.requireApi(ReturnsNavigator::class.java).createFilterModel(LinkedHashMap<String, Any>(), request, false).execute()
        }

        val sent = local.server.takeRequest()
        assertEquals("return_getOrderDetails", sent.getHeader("X-APOLLO-OPERATION-NAME"))
        val search = JSONObject(sent.body.readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("INITIATED", search.getString("returnGroup"))
        assertEquals(0, search.getJSONObject("pageInfo").getInt("offset"))
        assertEquals(20, search.getJSONObject("pageInfo").getInt("limit"))
        assertEquals(1000L, search.getJSONObject("returnByDateRange").getLong("fromDate"))
        val page = result.data!!
        assertEquals(7, page.totalCount)
        // One entry a returned item, each with the items of its whole return.
        assertEquals(listOf("Kettle", "Mug"), page.returnsList.map { it.itemTitle })
        assertEquals(listOf("RMA-1", "RMA-1"), page.returnsList.map { it.returnOrderId })
        assertEquals(2, page.returnsList[1].itemListInfo.size)
    }

    private val returnedKettle = """{"data":{"return_getOrderDetails":{"orderInfo":{"pageInfo":{"totalCount":1},"returnOrders":[
        {"customerOrderId":"CO-1","returnOrderId":"RMA-1","purchaseOrderId":"PO-1","orderAmount":{"currencyAmount":30.0},"returnOrderLines":[
        {"lineId":"1","item":{"id":"ITEM-1","productName":"Kettle"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}]}]}]}}}}"""

    /** The returns list that shows in the window, once it holds the returned items, with its header's count drawn. */
    private fun shownList(app: SignedInApp): PaginatedRecyclerView {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun lists() = all(app.activity.supportFragmentManager).filterIsInstance<SellerReturnsListFragment>().filter { it.isVisible && it.requireView().isShown }
        assertTrue("no returns list in ${all(app.activity.supportFragmentManager).filter { it.isVisible }}", AppStart.idleUntil(10_000) { lists().isNotEmpty() })
        val list = lists().last().paginatedRecyclerView
        val count = list.findViewById<TextView>(R.id.resultCountText)!!
        assertTrue("no returned items", AppStart.idleUntil(10_000) { app.settle(100); list.recyclerView.adapter!!.itemCount > 0 })
        assertTrue("the header's count is not drawn", SignedInApp.wordDrawn(count))
        return list
    }

    /** A returned item that needs action, its status set 30 hours ago, counts in its row the 18 hours left of its two days. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReturnThatNeedsActionCountsTheHoursLeftOfItsTwoDays() {
        val since = java.time.Instant.now().minus(java.time.Duration.ofMinutes(30 * 60 + 10)).toString()
        val kettle = returnedKettle.replace("""{"itemDisplayStatus":"INITIATED"}""", """{"itemDisplayStatus":"ACTION_NEEDED","currentTrackingStatusTime":"$since"}""")
        val app = SignedInApp(local, rights("return", "read", "update"))
        app.start("sellercenter://seller/returns?search=PO-1") { if (SignedInOrder.operation(it) != "return_getOrderDetails") null else kettle }
        val rows = shownList(app).recyclerView
        val left = RuntimeEnvironment.getApplication().getString(R.string.seller_order_text_2).replace("{hoursLeft}", "18")
        assertTrue("no \"$left\" in ${texts(rows)}", AppStart.idleUntil(10_000) { app.settle(100); left in texts(rows) })
        assertTrue(wordDrawn(SignedInApp.shownText(rows, left)!!))
    }

    /** The returns list shows, with the returned kettle's row drawn in the window. */
    private fun listShowsTheKettle(app: SignedInApp) {
        val rows = shownList(app).recyclerView
        assertTrue("no returned kettle", AppStart.idleUntil(10_000) { app.settle(100); "Kettle" in texts(rows) })
        SignedInApp.onScreen(SignedInApp.shownText(rows, "Kettle")!!)
    }

    private fun tab(app: SignedInApp, tab: HomeTab) {
        SignedInOrder.finger(app.activity.findViewById<View>(R.id.bottom_navigation_view)!!.findViewById<View>(tab.menuId)!!)
        app.settle()
    }

    /** Menu, Returns, then the Home tab and back to the Menu tab: the returns list shows again with its rows (it crashed restoring its state). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReturnsListShowsAgainWhenTheSellerComesBackToTheMenuTab() {
        val app = SignedInApp(local, rights("return", "read", "update"))
        app.start("sellercenter://seller/returns") { if (it.getHeader("X-APOLLO-OPERATION-NAME") == "return_getOrderDetails") returnedKettle else null }
        app.closeUpdateNudge()
        listShowsTheKettle(app)

        tab(app, HomeTab.TAB_1)
        tab(app, HomeTab.TAB_5)
        listShowsTheKettle(app)
    }

    /**
     * An order's Refund opens the search of its returns over the returns list; Back, Back comes back to the returns list, which
     * shows again with its returned items and its count (it crashed restoring its state).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReturnsListShowsAgainWhenTheSellerComesBackFromAnOrdersRefund() {
        val order = SignedInOrder(local, rights("orders", "read", "update").dropLast(1) + "," + rights("return", "read", "update").drop(1))
        order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Delivered","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""") {
            if (SignedInOrder.operation(it) == "return_getOrderDetails") returnedKettle else null
        }
        order.toolbar(RuntimeEnvironment.getApplication().getString(R.string.menu_tab_promotions))
        listShowsTheKettle(order.app)

        repeat(2) {
            order.app.activity.onBackPressedDispatcher.onBackPressed()
            order.app.settle()
        }
        listShowsTheKettle(order.app)
    }
}
