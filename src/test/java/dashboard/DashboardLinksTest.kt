package dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.home.R
import com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment
import com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewutil.ParcelableBundleCompat
import java.util.concurrent.CopyOnWriteArrayList

/** The signed-in seller's dashboard: tapping a count or a shortcut opens its tab's list with the link's filter. */
@RunWith(RobolectricTestRunner::class)
class DashboardLinksTest {
    @get:Rule
    val local = LocalServer()

    /** The bodies of the item list's requests, in order. */
    private val itemRequests = CopyOnWriteArrayList<String>()

    private fun FragmentActivity.allFragments(): List<Fragment> {
        fun walk(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(supportFragmentManager.fragments)
    }

    /** Starts the app signed in, taps the one card of [widget] that the dashboard shows in [listId]; returns the filters that [screen] opens with. */
    private fun tap(widget: String, listId: Int, screen: Class<out Fragment>, access: String = "[]"): String {
        local.start(SignedInSeller.validated(access))
        SignedInSeller.signIn(local.server)
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(
                if (request.path!!.contains("user/permissions")) access
                else if (request.path!!.contains("items/list/indicator")) itemRequests.add(request.body.readUtf8()).let { """{"data":{}}""" }
                else if (request.getHeader("X-APOLLO-OPERATION-NAME") == "get_homePage_initiate") """{"data":{"get_homePage_initiate":{"widgets":[
                    {"name":"KPI_M","type":"SMALL","order":1,"cards":[{"name":"KPI_Unshipped_Order_M","text":"Unshipped","order":1,
                     "clickurl":"sellercenter://seller/orders?status=Acknowledged"}]}$widget]}}}"""
                else """{"data":{}}""")
        }
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity
        val cards = activity.findViewById<RecyclerView>(listId)!!
        assertTrue(AppStart.idleUntil(10_000) { cards.childCount == 1 })

        cards.getChildAt(0).performClick()

        assertTrue(AppStart.idleUntil(10_000) { activity.allFragments().any(screen::isInstance) })
        val list = activity.allFragments().single(screen::isInstance)
        return ParcelableBundleCompat.getParcelable(list.requireArguments(), AppliedFilters::class.java, "AppliedFilters").toString()
    }

    @Test
    fun theUnshippedOrdersCountOpensTheOrdersListFilteredByItsStatus() {
        val filters = tap("", R.id.home_fast_impactful_metrics_list, SellerOrderListFragment::class.java)
        assertEquals("sellerDeepLinkAttributes:- quickFilter:  attributes: [key: status - [Acknowledged]]", filters)
    }

    @Test
    fun theOutOfStockShortcutOpensTheItemListFilteredByInventory() {
        val shortcut = """,{"name":"SHORTCUTS_M","type":"SMALL","order":2,"cards":[{"name":"OUT_OF_STOCK_INVENTORY_M","text":"Out of stock",
            "clickurl":"sellercenter://seller/items?inventory=outofstocklast7days"}]}"""
        val filters = tap(shortcut, R.id.home_priority_tasks_list, SellerItemListFragment::class.java,
            """[{"resource":"items","policies":[{"market":"US","action":["read","update"]}]}]""")
        // (An absent fulfillment type comes through as one empty value, as an absent order status does.)
        assertTrue(filters, filters.startsWith("sellerDeepLinkAttributes:- quickFilter:  attributes: [key: inventory - [outofstocklast7days]"))
        // The list asks for the out-of-stock items only.
        assertTrue(AppStart.idleUntil(10_000) { itemRequests.isNotEmpty() })
        assertEquals("outofstocklast7days", JSONObject(itemRequests.last()).getString("inventory"))
    }
}
