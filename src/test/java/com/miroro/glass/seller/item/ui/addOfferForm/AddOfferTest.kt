package com.miroro.glass.seller.item.ui.addOfferForm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.texts
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.base.SellerListBottomSheet
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import com.miroro.glass.seller.item.ui.addItem.SellerAddItemFragment
import com.miroro.glass.seller.item.ui.addItemDetails.SellerAddItemDetailsFragment
import com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import seller.icons3.SellerItemIcons
import java.time.Duration

/**
 * A seller adds an offer from the catalog's add-item action: the found product's details offer it by
 * the add button's label, its offer form loads its spec's inputs, shows their errors when submitted
 * untouched, is not saved while its condition is untouched, and the filled form is submitted, back to
 * the item list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AddOfferTest {
    @get:Rule
    val local = LocalServer()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOfferFormLoadsItsSpecAndSubmitsTheOffer() {
        val res = RuntimeEnvironment.getApplication().resources
        val price = res.getString(seller.item.query.R.string.seller_item_add_offer_spec_form_price_input_title)
        val sku = res.getString(seller.item.query.R.string.seller_item_add_offer_spec_form_item_shelf_title)
        val app = SignedInApp(local, rights("items", "read", "create", "update"))
        app.start("sellercenter://seller/items") { request ->
            when {
                request.path!!.contains("/items/isbm-search-by-id") -> """{"payload":{"totalRecords":1,"items":[{"productName":"Blue Kettle",
                    "conditions":{"New":{"itemId":"I-5","gtin":"00012345678905"}},"productTypeDetails":{"conditionValues":["New"]}}]}}"""
                request.path!!.contains("/items/band") -> """{"payload":{"band":"B1","itemLimit":5,"currentItemCount":2}}"""
                request.path!!.contains("/itemsetup/spec/") -> """{"payload":{"spec":{"attributes":{
                    "price":{"name":"$price","requirementLevel":"Required"},"sku":{"name":"$sku","requirementLevel":"Required"},
                    "condition":{"name":"Condition","requirementLevel":"Required"},"color":{"name":"Color","requirementLevel":"Optional"}}}}}"""
                request.path!!.contains("/itemsetup/save") -> """{"payload":{"feedId":"F-1"}}"""
                else -> null
            }
        }
        app.closeUpdateNudge()
        app.shown(SellerItemListFragment::class.java)
        app.activity.findViewById<View>(SellerItemIcons.addItemId)!!.performClick()
        val field = app.shown(SellerSubFilterSearchNavFragment::class.java).binding.searchView.binding.searchEditText
        field.setText("blue kettle")
        field.onEditorAction(3)
        val results = app.shown(SellerAddItemFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no results", AppStart.idleUntil(10_000) { "Blue Kettle" in texts(results) })
        results.getChildAt(0).performClick()
        // Two items of five: the product can be added.
        val details = app.shown(SellerAddItemDetailsFragment::class.java)
        AppStart.idleUntil(10_000) { "Blue Kettle" in texts(details.requireView()) }
        // The seller taps the add button by its label.
        AppStart.tap(app.activity, res.getString(R.string.item_add_item_button))

        val form = app.shown(AddOfferFragment::class.java)
        assertTrue(AppStart.idleUntil(10_000) { form.binding.recyclerView.getChildAt(1)?.findViewById<View>(R.id.price_input) != null })
        assertTrue(app.requests.any { it.path!!.contains("/itemsetup/spec/") })
        // The spec's required attributes are the form's inputs; the seller fills them and submits.
        fun input(id: Int) = form.binding.recyclerView.getChildAt(1).findViewById<TextField>(id)!!
        assertEquals(listOf(sku, price), listOf(input(R.id.alpha_numeric_input), input(R.id.price_input)).map { it.editText.hint.toString() })
        // Submitted untouched, the form shows each required input's error.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val submitted = System.currentTimeMillis()
        form.binding.buttonPurchaseOptions.performClick()
        assertTrue(AppStart.idleUntil(10_000) { input(R.id.price_input).error != null && input(R.id.alpha_numeric_input).error != null })
        assertEquals(listOf("Enter a valid $sku", "Enter a valid $price"),
            listOf(input(R.id.alpha_numeric_input), input(R.id.price_input)).map { it.error.toString() })
        assertTrue(app.requests.none { it.path!!.contains("/itemsetup/save") })
        input(R.id.alpha_numeric_input).editText.setText("SKU-9")
        input(R.id.price_input).editText.setText("12.50")
        // The submit button drops a tap within a second of the last one, by the wall clock.
        AppStart.idleUntil(2_000) { System.currentTimeMillis() - submitted >= 1_000 }
        form.binding.buttonPurchaseOptions.performClick()
        // The condition is still untouched: the offer is not saved.
        assertFalse(AppStart.idleUntil(3_000) { app.requests.any { it.path!!.contains("/itemsetup/save") } })
        // The seller picks the condition from the select's list, and submits again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        input(R.id.select_input).editText.performClick()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(AppStart.idleUntil(5_000) { all(app.activity.supportFragmentManager).any { it is SellerListBottomSheet } })
        AppStart.tap(app.activity, "New")
        AppStart.idleUntil(2_000) { input(R.id.select_input).editText.text.toString() == "New" }
        form.binding.buttonPurchaseOptions.performClick()

        app.shown(SellerItemListFragment::class.java)
        val saved = app.request("/itemsetup/save")
        assertEquals("SKU-9", saved.requestUrl!!.queryParameter("fileName"))
        val item = JSONObject(saved.body.readUtf8()).getJSONArray("MPItem").getJSONObject(0).getJSONObject("Item")
        assertEquals(listOf("SKU-9", 12.5, "New", "00012345678905"), listOf(item.getString("sku"), item.getDouble("price"), item.getString("condition"),
            item.getJSONObject("productIdentifiers").getString("productId")))
        assertTrue(app.signedIn)
    }
}
