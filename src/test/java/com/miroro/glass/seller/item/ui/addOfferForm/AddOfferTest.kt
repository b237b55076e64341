package com.miroro.glass.seller.item.ui.addOfferForm

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.login.SignedInApp
import app.login.SignedInApp.Companion.onScreen
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.shownText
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
import seller.icons3.SellerItemIcons
import seller.orderdetails.SignedInOrder.Companion.finger

/**
 * A seller adds an offer from the catalog's add-item action: the found product's details offer it by
 * the add button's label, its offer form loads its spec's inputs, shows their errors when submitted
 * untouched, is not saved with the select's placeholder as its condition, and the filled form is submitted,
 * back to the item list; the add button and Submit are tapped with a finger on the default and on a phone-sized window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddOfferTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theOfferFormLoadsItsSpecAndSubmitsTheOffer() = submitsTheOffer()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theOfferIsSubmittedOnAPhone() = submitsTheOffer()

    private fun submitsTheOffer() {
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
        SignedInApp.noErrorShown(details.requireView())
        // The seller taps the add button by its label, with a finger: it keeps its height under the details' list.
        val add = shownText(details.requireView(), res.getString(R.string.item_add_item_button))!!
        onScreen(add)
        finger(add)

        val form = app.shown(AddOfferFragment::class.java)
        val list = form.binding.recyclerView
        assertTrue(AppStart.idleUntil(10_000) { list.adapter?.itemCount == 2 })
        assertTrue(app.requests.any { it.path!!.contains("/itemsetup/spec/") })
        SignedInApp.noErrorShown(form.requireView())
        // The seller scrolls down to the form, under the product's card.
        list.scrollToPosition(1)
        app.settle()
        // A screen reader reads the form's info block and its footer by their labels.
        assertEquals(listOf(res.getString(R.string.seller_item_details_label_hint), res.getString(R.string.seller_product_details_label)),
            listOf(R.id.static_text_input, R.id.footer_support_text).map { list.findViewById<View>(it)!!.createAccessibilityNodeInfo().contentDescription?.toString() })
        // The spec's required attributes are the form's inputs; the seller fills them and submits.
        fun input(id: Int) = list.findViewById<TextField>(id)!!
        assertEquals(listOf(sku, price), listOf(input(R.id.alpha_numeric_input), input(R.id.price_input)).map { it.editText.hint.toString() })
        // Submitted untouched, the form shows each required input's error.
        val submit = form.binding.buttonPurchaseOptions
        onScreen(submit)
        val submitted = System.currentTimeMillis()
        finger(submit)
        assertTrue(AppStart.idleUntil(10_000) { input(R.id.price_input).error != null && input(R.id.alpha_numeric_input).error != null })
        assertEquals(listOf("Enter a valid $sku", "Enter a valid $price"),
            listOf(input(R.id.alpha_numeric_input), input(R.id.price_input)).map { it.error.toString() })
        assertTrue(app.requests.none { it.path!!.contains("/itemsetup/save") })
        // Each field, focused, scrolls into view, and the seller types into it.
        fun type(id: Int, text: String) = input(id).editText.run { requestFocus(); app.settle(); onScreen(this); setText(text) }
        type(R.id.alpha_numeric_input, "SKU-9")
        type(R.id.price_input, "12.50")
        // The submit button drops a tap within a second of the last one, by the wall clock.
        AppStart.idleUntil(2_000) { System.currentTimeMillis() - submitted >= 1_000 }
        // The seller picks the select's first option, its placeholder, from its list: that is no condition,
        // and the offer is not saved.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun pick(option: String) {
            val select = input(R.id.select_input)
            select.requestRectangleOnScreen(Rect(0, 0, select.width, select.height), true)
            finger(select.editText)
            assertTrue(AppStart.idleUntil(5_000) { all(app.activity.supportFragmentManager).any { it is SellerListBottomSheet } })
            finger(shownText(AppStart.topWindow(app.activity), option)!!)
            AppStart.idleUntil(2_000) { input(R.id.select_input).editText.text.toString() == option }
        }
        pick(res.getString(R.string.seller_edit_offer_condition_placeholder))
        finger(submit)
        assertFalse(AppStart.idleUntil(3_000) { app.requests.any { it.path!!.contains("/itemsetup/save") } })
        // The seller picks the condition, and submits again.
        pick("New")
        finger(submit)

        app.shown(SellerItemListFragment::class.java)
        val saved = app.request("/itemsetup/save")
        assertEquals("SKU-9", saved.requestUrl!!.queryParameter("fileName"))
        val item = JSONObject(saved.body.readUtf8()).getJSONArray("MPItem").getJSONObject(0).getJSONObject("Item")
        assertEquals(listOf("SKU-9", 12.5, "New", "00012345678905"), listOf(item.getString("sku"), item.getDouble("price"), item.getString("condition"),
            item.getJSONObject("productIdentifiers").getString("productId")))
        assertTrue(app.signedIn)
    }
}
