package com.miroro.glass.seller.item.ui.addItem

import android.view.View
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.rowsInOrder
import app.login.SignedInApp.Companion.texts
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import com.miroro.glass.seller.item.ui.addItemDetails.SellerAddItemDetailsFragment
import networkdefaults.LocalServer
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
 * A seller finds a product to sell from the add-item link: the product typed by its GTIN is searched
 * for, the results show card under card, and its details show; at the selling limit the product is not offered for a new listing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class FindProductToSellTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aProductFoundByIdShowsItsDetailsAndTheSellingLimit() {
        val app = SignedInApp(local, rights("items", "read", "create", "update"))
        app.start("sellercenter://seller/items/add") { request ->
            when {
                request.path!!.contains("/items/isbm-search-by-id") -> """{"payload":{"totalRecords":2,"items":[{"productName":"Blue Kettle",
                    "conditions":{"New":{"itemId":"I-5","gtin":"00012345678905","offerCount":3}},"productTypeDetails":{"conditionValues":["New"]}},
                    {"productName":"Red Kettle","conditions":{"New":{"itemId":"I-6","gtin":"00012345678912","offerCount":4}},
                    "productTypeDetails":{"conditionValues":["New"]}}]}}"""
                request.path!!.contains("/items/band") -> """{"payload":{"band":"B1","itemLimit":5,"currentItemCount":5}}"""
                else -> null
            }
        }
        // The link opens the add-item search; the seller types the product's GTIN and searches.
        val field = app.shown(SellerSubFilterSearchNavFragment::class.java).binding.searchView.binding.searchEditText
        field.setText("00012345678905")
        field.onEditorAction(3)
        val results = app.shown(SellerAddItemFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no results", AppStart.idleUntil(10_000) { "Blue Kettle" in texts(results) })
        val search = app.request("/items/isbm-search-by-id").requestUrl!!
        // A single token of 7 to 14 characters is an id, not keywords.
        assertEquals(listOf("00012345678905", "false"), listOf(search.queryParameter("query"), search.queryParameter("keywordSearch")))
        // Both products show whole, card under card, each with its name, GTIN and offers one under the other.
        app.settle(100)
        rowsInOrder(results, listOf("Blue Kettle", "00012345678905", "3"), listOf("Red Kettle", "00012345678912", "4"))
        results.getChildAt(0).performClick()

        val details = app.shown(SellerAddItemDetailsFragment::class.java)
        AppStart.idleUntil(10_000) { "I-5" in texts(details.requireView()) && details.binding.layout.visibility == View.GONE }
        assertTrue(texts(details.requireView()).toString(), "Blue Kettle" in texts(details.requireView()) && "I-5" in texts(details.requireView()))
        app.request("/items/band")
        // Five items of five: the product is shown as already added, without the add button, and the
        // message names the limit.
        assertEquals(View.GONE, details.binding.layout.visibility)
        assertTrue(!details.binding.button.isShown)
        val limit = RuntimeEnvironment.getApplication().getString(R.string.seller_add_item_details_view_model_fs)
        assertTrue(limit, "{sellerLimit}" in limit)
        assertTrue(texts(details.requireView()).toString(), limit.replace("{sellerLimit}", "5") in texts(details.requireView()))
    }
}
