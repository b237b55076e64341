package com.miroro.glass.seller.item.ui.itemList

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.texts
import app.login.SignedInApp.Companion.wordDrawn
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import networkdefaults.LocalServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A seller with catalog rights browses the catalog: its items show card under card, its search sends the
 * typed query and lists what it finds, a link's quick filter and price range go with the item request, and
 * the drafts quick filter lists the drafts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class CatalogListTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("items", "read", "update"))

    private fun answer(request: RecordedRequest): String? = when {
        request.path!!.contains("/items/list/indicator") -> """{"payload":{"totalRecords":2,"lineItems":[
            {"itemId":"I-7","productName":"Kettle","skuNumber":"SKU-7","offerLifeCycleStatus":"ACTIVE","price":12.5},
            {"itemId":"I-9","productName":"Teapot","skuNumber":"SKU-9","offerLifeCycleStatus":"ACTIVE","price":20}]}}"""
        request.path!!.contains("/item/sc/drafts") -> """{"payload":{"totalRecords":1,"lineItems":[
            {"itemId":"I-8","productName":"Draft kettle","skuNumber":"SKU-8","status":"DRAFT"}]}}"""
        else -> null
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The JSON bodies of the item list's requests. */
    private fun itemRequests() = app.requests.filter { it.path!!.contains("/items/list/indicator") }
        .map { JSONObject(it.body.clone().readUtf8()) }

    @Test
    fun theCatalogSearchSendsTheTypedQueryAndListsTheAnswer() {
        app.start("sellercenter://seller/items", ::answer)
        app.shown(SellerItemListFragment::class.java)
        val toolbar = app.activity.findViewById<ActionMenuView>(R.id.menu_view)!!
        toolbar.menu.findItem(seller.inventory.actions.R.id.action_edit_item).actionView!!.performClick()

        // The search screen shows its field, in the SKU scope; the seller types a SKU and searches.
        val search = app.shown(SellerSubFilterSearchNavFragment::class.java)
        assertTrue(search.binding.searchView.isShown)
        val field = search.binding.searchView.binding.searchEditText
        field.setText("SKU-7")
        field.onEditorAction(3)

        assertTrue(itemRequests().toString(), AppStart.idleUntil(10_000) { itemRequests().any { it.optString("sku") == "SKU-7" } })
        // The search screen lists what the item search found.
        fun lists() = all(search.childFragmentManager).filterIsInstance<SellerItemListFragment>().filter { it.isVisible }
        assertTrue(AppStart.idleUntil(10_000) { lists().size == 1 })
        val results = lists().single().paginatedRecyclerView.recyclerView
        // The answer's rows show once the screen has drawn its frames.
        assertTrue("no results", AppStart.idleUntil(10_000) { app.settle(100); "Kettle" in texts(results) })
        app.countsItsRows(lists().single().paginatedRecyclerView)
    }

    /** [view]'s rectangle on screen, which it fills whole (it shows with its height). */
    private fun onScreen(view: View): Rect {
        val rect = Rect()
        assertTrue("$view not whole on screen", view.isShown && view.height > 0 && view.getGlobalVisibleRect(rect) && rect.height() == view.height)
        return rect
    }

    @Test
    fun theCatalogLinkListsItsItemsCardUnderCardWithItsQuickFilterAndPriceRange() {
        app.start("sellercenter://seller/items?quickfilter=published&pmin=10&pmax=20", ::answer)
        val list = app.shown(SellerItemListFragment::class.java)
        val rows = list.paginatedRecyclerView.recyclerView
        assertTrue("no rows", AppStart.idleUntil(10_000) { app.settle(100); "Teapot" in texts(rows) })
        app.countsItsRows(list.paginatedRecyclerView)

        // Both items show on screen, one card under the other, each with its name above its SKU.
        val cards = listOf("Kettle" to "SKU-7", "Teapot" to "SKU-9").map { (name, sku) ->
            val card = (0 until rows.childCount).map(rows::getChildAt).single { name in texts(it) }
            val nameRect = onScreen(shownText(card, name)!!)
            val skuRect = onScreen(checkNotNull(shownText(card, sku)) { "no $sku in ${texts(card)}" })
            assertTrue("$name $nameRect over its SKU $skuRect", nameRect.bottom <= skuRect.top)
            onScreen(card)
        }
        assertTrue("$cards", cards[0].bottom <= cards[1].top)

        val asked = itemRequests().last()
        assertEquals(listOf("published", "10", "20"), listOf("quickFilter", "priceMin", "priceMax").map { asked.optString(it) })
        // The link's quick filter is the selected top filter.
        val published = RuntimeEnvironment.getApplication().getString(R.string.catalog_list_item_status_published)
        assertEquals(published, list.getViewModel().filterInfo.defaultFilter)
    }

    @Test
    fun theDraftsQuickFilterListsTheDrafts() {
        app.start("sellercenter://seller/items", ::answer)
        val list = app.shown(SellerItemListFragment::class.java)
        app.countsItsRows(list.paginatedRecyclerView)
        // The seller taps the drafts chip of the list's quick filters.
        val drafts = RuntimeEnvironment.getApplication().getString(R.string.status_draft)
        val chips = list.paginatedRecyclerView.binding.topFilterView
        // The strip scrolls sideways, a screen a swipe, until the chip shows.
        val strip = chips.binding.recyclerView
        while (shownText(chips, drafts) == null && strip.canScrollHorizontally(1)) { strip.scrollBy(strip.width, 0); app.settle(100) }
        checkNotNull(shownText(chips, drafts)) { "no drafts chip" }.performClick()

        val rows = list.paginatedRecyclerView.recyclerView
        assertTrue("no drafts", AppStart.idleUntil(10_000) { app.settle(100); "Draft kettle" in texts(rows) })
        assertTrue(app.requests.any { it.path!!.contains("/iis/web/partner/item/sc/drafts") })
    }

    /** Once the catalog shows its items, its header (quick filters, count, sort) shows its count drawn and nothing spins over the items. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theCatalogHeaderShowsWithNothingSpinning() {
        app.start("sellercenter://seller/items", ::answer)
        val list = app.shown(SellerItemListFragment::class.java).paginatedRecyclerView
        assertTrue("no rows", AppStart.idleUntil(10_000) { app.settle(100); "Kettle" in texts(list.recyclerView) })
        app.settle()
        assertEquals(emptyList<View>(), SignedInApp.spinning(list))
        assertTrue("the header's count is not drawn", wordDrawn(list.findViewById<TextView>(R.id.resultCountText)!!))
    }
}
