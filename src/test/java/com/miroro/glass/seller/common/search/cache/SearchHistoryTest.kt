package com.miroro.glass.seller.common.search.cache

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInApp
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.texts
import app.login.SignedInApp.Companion.wordDrawn
import app.login.SignedInSeller
import app.model.NavigationSection
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment
import java.time.Duration
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import seller.access.SellerAccessMessageHandler
import seller.orderdetails.SignedInOrder

/** Search history: what the seller searched for in a list is kept, and the next time search opens it is listed once. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    @get:Rule
    val local = LocalServer()

    private val permissions = """[{"resource":"items","policies":[{"market":"US","action":["read","update"]}]}]"""

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun FragmentActivity.openSearch(): DraneToCacheFragment {
        // The toolbar's click listener drops a tap within a second of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        findViewById<View>(R.id.action_edit_item)!!.performClick()
        assertTrue(AppStart.idleUntil(5_000) { all(supportFragmentManager).any { it is DraneToCacheFragment && it.isVisible } })
        return all(supportFragmentManager).first { it is DraneToCacheFragment && it.isVisible } as DraneToCacheFragment
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun aSearchTypedTwiceShowsOnceInTheHistoryTheNextTimeSearchOpens() {
        local.start(SignedInSeller.validated(permissions))
        SignedInSeller.signIn(local.server)
        val access = ApiRegistry.requireApi(SellerAccessMessageHandler::class.java)
        assertTrue(AppStart.idleUntil(5_000) { access.hasResourceAccess(NavigationSection.CATALOG) })
        // The screens load their data and the seller's permissions once more; any other answer will do.
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                jsonAnswer(if (request.path!!.endsWith("/user/permissions")) permissions else """{"data":{}}""")
        }
        AppStart.goOnline()
        val activity = AppStart.start(Uri.parse("sellercenter://seller/items"), maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity

        val cache = activity.openSearch()
        // Before any search, the page says that the list has no recent search yet, not that a search found nothing.
        assertTrue(AppStart.idleUntil(5_000) { texts(cache.requireView()).any { it.startsWith("No recent searches for ") } })
        assertTrue(texts(cache.requireView()).toString(), texts(cache.requireView()).none { "find" in it })
        val search = all(activity.supportFragmentManager).first { it is SellerSubFilterSearchNavFragment } as SellerSubFilterSearchNavFragment
        // The catalog's search shows its field.
        assertTrue(search.binding.searchView.isShown)
        val field = search.binding.searchView.binding.searchEditText
        repeat(2) {
            field.setText("kettle")
            // The keyboard's search key.
            field.onEditorAction(3)
            // Kept once the store has it (the search is saved in the background).
            assertTrue(AppStart.idleUntil(5_000) { cache.viewModel.repository!!.pages.value.any { it.searchString == "kettle" } })
        }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil(5_000) { all(activity.supportFragmentManager).none { it is SellerSubFilterSearchNavFragment } })

        val history = activity.openSearch().binding.sellerRecyclerViewSearchSuggestions
        fun rows() = (0 until history.childCount).map { history.getChildAt(it) }.filter { it.isShown }
            .map { it.findViewById<TextView>(R.id.label)!!.text.toString() }
        // The rows show once the screen has drawn its frames.
        assertTrue(AppStart.idleUntil(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows().isNotEmpty() })
        assertEquals(listOf("kettle"), rows())
    }

    /**
     * After an order search, Back shows the recent search's row, and no longer the words that there is none; its
     * delete icon, by finger, removes it, and the words show again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backFromAnOrderSearchShowsItsRowWithoutTheNoHistoryWordsUntilItIsRemoved() {
        val order = """{"customerOrderId":"CO-1","purchaseOrderId":"PO-1","orderDate":"2024-03-05","isOverdue":false,"shipNode":{"type":"Seller"},
            "buyerInfo":{"name":"Ann Lee"},"poLines":[{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,
            "productDetails":{"itemId":"ITEM-1","productName":"Kettle","sku":"K-1"}}]}"""
        val app = SignedInApp(local, SignedInApp.rights("orders", "read", "update"))
        app.start("sellercenter://seller/orders") { request ->
            if (SignedInOrder.operation(request) == "get_orders_getAllOrders")
                """{"data":{"get_orders_getAllOrders":{"orderInfo":{"pageInfo":{"totalCount":1},"purchaseOrders":[$order]}}}}""" else null
        }
        app.closeUpdateNudge()
        app.shown(SellerOrderListFragment::class.java)
        val toolbar = app.activity.findViewById<ActionMenuView>(R.id.menu_view)!!
        SignedInOrder.finger(toolbar.menu.findItem(seller.inventory.actions.R.id.action_edit_item).actionView!!)

        // Before any search, the page says that there is no recent search yet.
        val none = "No recent searches for "
        fun noneShown(cache: DraneToCacheFragment) = texts(cache.requireView()).filter { it.startsWith(none) }
        val first = app.shown(DraneToCacheFragment::class.java)
        assertTrue(AppStart.idleUntil(5_000) { noneShown(first).isNotEmpty() })
        assertTrue(wordDrawn(shownText(first.requireView(), noneShown(first).first())!!))

        // The seller types an order number and the keyboard's search key.
        val field = app.shown(SellerSubFilterSearchNavFragment::class.java).binding.searchView.binding.searchEditText
        SignedInOrder.type(field, "PO-1")
        field.rootView.findFocus()!!.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
        fun searched() = app.requests.any { SignedInOrder.operation(it) == "get_orders_getAllOrders" && "PO-1" in it.body.clone().readUtf8() }
        assertTrue(AppStart.idleUntil(10_000) { searched() })
        app.settle()
        app.activity.onBackPressedDispatcher.onBackPressed()

        // Back on the search page: the recent search's row shows, drawn, and the words that there is none don't.
        val cache = app.shown(DraneToCacheFragment::class.java)
        val history = cache.binding.sellerRecyclerViewSearchSuggestions
        fun rows() = (0 until history.childCount).map { history.getChildAt(it).findViewById<TextView>(R.id.label)!! }.filter { it.isShown }
        assertTrue(AppStart.idleUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows().isNotEmpty() })
        app.settle()
        assertEquals(listOf("PO-1"), rows().map { it.text.toString() })
        assertTrue(wordDrawn(rows().single()))
        assertEquals(texts(cache.requireView()).toString(), emptyList<String>(), noneShown(cache))

        // The seller removes it with its delete icon: no row is left, and the words that there is none are drawn.
        SignedInOrder.finger((rows().single().parent as View).findViewById(R.id.img_delete)!!)
        assertTrue(AppStart.idleUntil(5_000) { cache.viewModel.repository!!.pages.value.isEmpty() && noneShown(cache).isNotEmpty() })
        app.settle()
        assertEquals(emptyList<TextView>(), rows())
        assertTrue(wordDrawn(shownText(cache.requireView(), noneShown(cache).first())!!))
    }
}
