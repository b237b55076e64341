package com.miroro.glass.seller.item.ui.itemDetails

import android.widget.TextView
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.rowsInOrder
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.wordDrawn
import app.login.SignedInApp.Companion.shownViews
import app.login.SignedInApp.Companion.texts
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.item.model.SellerItemEditInventoryActivityAttributes
import com.miroro.glass.seller.item.ui.inventory.SellerItemEditInventoryActivity
import com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment
import com.miroro.glass.seller.item.ui.price.SellerItemUpdatePriceBottomSheet
import networkdefaults.LocalServer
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

/** A seller with catalog rights opens an item listed by a link's SKU: its details show with the price and inventory edit links, each opening its editor. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OpenItemTest {
    @get:Rule
    val local = LocalServer()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anItemOpensWithItsDetailsAndEditLinks() {
        val app = SignedInApp(local, rights("items", "read", "update"))
        app.start("sellercenter://seller/items?sku=SKU-7") { request ->
            if (request.path!!.contains("/items/list/indicator")) """{"payload":{"totalRecords":1,"lineItems":[
                {"itemId":"I-7","productName":"Kettle","skuNumber":"SKU-7","offerLifeCycleStatus":"ACTIVE","price":12.5,
                "gtin":"00012345678905","productBrand":"Acme Home"}]}}""" else null
        }
        val rows = app.shown(SellerItemListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no item rows", AppStart.idleUntil(10_000) { "Kettle" in texts(rows) })
        // The link's SKU goes with the item search.
        assertEquals("SKU-7", JSONObject(app.requests.last { it.path!!.contains("/items/list/indicator") }.body.readUtf8()).getString("sku"))
        rows.getChildAt(0).performClick()

        val page = app.shown(SellerItemDetailFragment::class.java)
        AppStart.idleUntil(10_000) { "Kettle" in texts(page.requireView()) }
        val shown = texts(page.requireView())
        // The loaded page shows no error view over it.
        SignedInApp.noErrorShown(page.requireView())
        assertTrue(shown.toString(), "Kettle" in shown && "SKU-7" in shown && "I-7" in shown)
        // Each label is drawn above its own value: the GTIN's, then the brand's.
        rowsInOrder(page.binding.itemList, listOf("GTIN", "00012345678905"), listOf("Brand", "Acme Home"))
        assertTrue(listOf("GTIN", "Brand").all { wordDrawn(shownText(page.binding.itemList, it)!!) })
        val (priceLink, inventoryLink) = shownViews(page.binding.itemList, R.id.cta)
        assertEquals(listOf(true, true), listOf(priceLink, inventoryLink).map { (it as TextView).text.isNotEmpty() })

        // The price heading's link opens the price sheet for the item.
        priceLink.performClick()
        val sheet = app.shown(SellerItemUpdatePriceBottomSheet::class.java)
        assertEquals("SKU-7", sheet.requireArguments().getString("sku"))
        sheet.dismiss()
        app.settle()
        // The inventory heading's link opens the inventory editor for the item.
        inventoryLink.performClick()
        val editor = shadowOf(app.activity).nextStartedActivity
        assertEquals(SellerItemEditInventoryActivity::class.java.name, editor.component!!.className)
        val item = editor.getParcelableExtra<SellerItemEditInventoryActivityAttributes>("EDIT_INVENTORY_ATTRIBUTES")!!
        assertEquals(listOf("SKU-7", "I-7"), listOf(item.skuNumber, item.itemId))
    }
}
