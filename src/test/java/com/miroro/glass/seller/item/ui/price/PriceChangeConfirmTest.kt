package com.miroro.glass.seller.item.ui.price

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.login.SignedInApp
import app.login.SignedInApp.Companion.onScreen
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.shownViews
import app.login.SignedInApp.Companion.texts
import app.login.SignedInApp.Companion.wordDrawn
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.item.databinding.SellerItemPriceUpdateBinding
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment
import com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder.Companion.finger
import seller.orderdetails.SignedInOrder.Companion.type
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A seller edits an item's price: a change beyond the price rules' limit asks for confirmation first, then the confirmed price is saved. */
@RunWith(RobolectricTestRunner::class)
class PriceChangeConfirmTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aDoubledPriceIsConfirmedThenSaved() {
        // The started app asks its own services too; only the item price service is answered.
        val sent = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl!!.encodedPath != "/ip/iis/web/partner/item/price") return MockResponse().setResponseCode(404)
                sent.add(request)
                return jsonAnswer("""{"payload":{"itemPriceResponse":[{"sku":"S1","status":"SUCCESS"}]}}""")
            }
        }
        local.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = SellerItemUpdatePriceBaseFragment().apply {
            arguments = bundleOf("currentPrice" to "20.00", "itemId" to "I1", "sku" to "S1")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        var result: Double? = null
        activity.supportFragmentManager.setFragmentResultListener("priceUpdate", activity) { _, b -> result = b.getDouble("updatedPrice") }
        val binding = screen.contentBinding

        binding.priceField.editText.setText("40.00")
        assertEquals("40.00", binding.priceField.editText.text.toString())
        assertNull(binding.priceField.error)

        // 20.00 to 40.00 is a 100% change, above the 50% that prices from 10.00 up may change unasked.
        binding.saveButton.performClick()
        assertEquals(View.VISIBLE, binding.priceAlert.visibility)
        assertNull(sent.poll(500, TimeUnit.MILLISECONDS))

        // A second tap, after the button's one-second debounce (on the wall clock), confirms.
        Thread.sleep(1_100)
        binding.saveButton.performClick()
        val request = sent.poll(5, TimeUnit.SECONDS)!!
        val entry = JSONArray(request.body.readUtf8()).getJSONObject(0)
        assertEquals(listOf(40.0, "S1", "I1"), listOf(entry.getDouble("newPrice"), entry.getString("sku"), entry.getString("itemId")))
        AppStart.idleUntil(5_000) { result != null }
        assertEquals(40.0, result!!, 0.0)
    }

    /** From an item's details, Save on the untouched price field refuses a zero price, and the field takes touches after typing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun anUntouchedPriceIsRefusedAndTheFieldTakesTouchesAfterTyping() {
        val (app, price) = priceSheetOfAnItemAt12Dollars50()
        onScreen(price.saveButton)
        finger(price.saveButton)
        assertNotNull(price.priceField.error)
        assertTrue(app.requests.none { it.path!!.contains("/item/price") })
        val field = price.priceField.editText
        finger(field)
        assertTrue(field.hasFocus())
        field.text!!.append("5")
        finger(field)
        assertEquals("0.05", field.text.toString())
    }

    /** From an item's details at 12.50, Save on a price of 40.00 (more than the 50% change allowed unasked) shows the alert, whose words say why. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFarPriceFromTheItemsDetailsShowsWhyItAsksForConfirmation() {
        val (app, price) = priceSheetOfAnItemAt12Dollars50()
        type(price.priceField.editText!!, "4000")
        assertEquals("40.00", price.priceField.editText!!.text.toString())
        finger(price.saveButton)
        val words = "This price is far from the current price. Check it, then tap Update price again to save it."
        val alert = checkNotNull(shownText(price.root, words)) { "no \"$words\" in ${texts(price.root)}" }
        assertTrue(wordDrawn(alert))
        assertTrue(app.requests.none { it.path!!.contains("/item/price") })
    }

    /**
     * From an item's details, Save on 13.00 that the price service refuses, with an error body carrying keys the app does
     * not know (as services add them), shows the service's failure in the sheet's alert.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRefusedPriceWithAnExtraKeyInTheErrorShowsTheServicesFailure() {
        val (_, price) = priceSheetOfAnItemAt12Dollars50()
        val others = local.server.dispatcher
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = if (request.path!!.contains("/item/price"))
                MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json").setBody(
                    """{"status":"ERROR","errors":[{"code":"PRICE_RULE","field":"price","description":"The price breaks a price rule"}],"timestamp":"2024-03-05T10:00:00Z"}""")
            else others.dispatch(request)
        }
        type(price.priceField.editText!!, "1300")
        finger(price.saveButton)
        val failure = "${StringsHelper.getString(R.string.err_title_app_unavailable)}. ${StringsHelper.getString(R.string.err_message_service_unavailable)}"
        assertTrue(texts(price.root).toString(), AppStart.idleUntil(10_000) { shownText(price.root, failure) != null })
    }

    /** From an item's details at 12.50, a saved 13.00 closes the sheet; the price link opens it again, and it stays open for the next price. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun afterASavedPriceTheSheetOpensAgainForTheNextPrice() {
        val (app, price) = priceSheetOfAnItemAt12Dollars50()
        val others = local.server.dispatcher
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = if (request.path!!.contains("/item/price"))
                jsonAnswer("""{"payload":{"itemPriceResponse":[{"sku":"SKU-7","status":"SUCCESS"}]}}""").also { app.requests += request }
            else others.dispatch(request)
        }
        type(price.priceField.editText!!, "1300")
        finger(price.saveButton)
        assertTrue("the sheet stays after the save", AppStart.idleUntil(10_000) { !price.root.isShown })
        val page = app.shown(SellerItemDetailFragment::class.java)
        finger(shownViews(page.binding.itemList, R.id.cta).first())
        val again = app.shown(SellerItemUpdatePriceBaseFragment::class.java)
        app.settle(2_000)
        assertTrue(again.isVisible)
        assertEquals(1, app.requests.count { it.path!!.contains("/item/price") })
    }

    /** The signed-in app opened on the item Kettle (12.50) by its SKU's link, its details opened by a finger, then its price sheet by the price heading's link. */
    private fun priceSheetOfAnItemAt12Dollars50(): Pair<SignedInApp, SellerItemPriceUpdateBinding> {
        val app = SignedInApp(local, rights("items", "read", "update"))
        app.start("sellercenter://seller/items?sku=SKU-7") { request ->
            if (request.path!!.contains("/items/list/indicator")) """{"payload":{"totalRecords":1,"lineItems":[
                {"itemId":"I-7","productName":"Kettle","skuNumber":"SKU-7","offerLifeCycleStatus":"ACTIVE","price":12.5}]}}""" else null
        }
        val rows = app.shown(SellerItemListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no item rows", AppStart.idleUntil(10_000) { "Kettle" in texts(rows) })
        finger(rows.getChildAt(0))
        val page = app.shown(SellerItemDetailFragment::class.java)
        AppStart.idleUntil(10_000) { shownViews(page.binding.itemList, R.id.cta).isNotEmpty() }
        // The price heading's link opens the price sheet.
        finger(shownViews(page.binding.itemList, R.id.cta).first())
        return app to app.shown(SellerItemUpdatePriceBaseFragment::class.java).contentBinding
    }
}
