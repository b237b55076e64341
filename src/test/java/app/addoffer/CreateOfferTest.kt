package app.addoffer

import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferProduct
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seller.events.SellerEvent
import java.util.concurrent.TimeUnit

/** A seller creates an offer on a found product: the form comes from the offer spec, and the filled form is submitted. */
@RunWith(RobolectricTestRunner::class)
class CreateOfferTest {
    @get:Rule
    val local = LocalServer()

    private fun awaitState(viewModel: AddOfferViewModel, done: (SellerEvent?) -> Boolean): SellerEvent? {
        AppStart.idleUntil(5_000) { done(viewModel.stateLiveData.value) }
        return viewModel.stateLiveData.value
    }

    @Test
    fun theSpecFormIsFilledAndTheOfferSubmitted() {
        val res = RuntimeEnvironment.getApplication().resources
        val price = res.getString(seller.item.query.R.string.seller_item_add_offer_spec_form_price_input_title)
        val sku = res.getString(seller.item.query.R.string.seller_item_add_offer_spec_form_item_shelf_title)
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(
                if (request.method == "GET") """{"payload":{"spec":{"attributes":{
                    "price":{"name":"$price","requirementLevel":"Required"},"sku":{"name":"$sku","requirementLevel":"Required"},
                    "color":{"name":"Color","requirementLevel":"Optional"}}}}}"""
                else """{"payload":{"feedId":"F-1"}}""")
        }
        local.start()
        val viewModel = AddOfferViewModel()
        viewModel.addOfferProduct = SellerAddOfferProduct("P1", "00012345678905", null, "Kettle", null, null, mutableListOf("New"), {})

        viewModel.loadOfferFormSpecs()
        assertEquals(true, awaitState(viewModel) { it is SellerEvent.OffersLoaded } is SellerEvent.OffersLoaded)
        // Only the required attributes became inputs, after the static information.
        val inputs = viewModel.formInputs
        assertEquals(3, inputs.size)
        // The seller types the SKU and price into the form's fields, then submits.
        (inputs.first { it is FormInputType.AlphaNumericInput } as FormInputType.AlphaNumericInput).item.ctaUserInputAction("SKU-9")
        (inputs.first { it is FormInputType.PriceInput } as FormInputType.PriceInput).item.ctaUserInputAction("12.50")
        viewModel.validateInputs()

        assertEquals(true, awaitState(viewModel) { it is SellerEvent.AddOfferSuccess } is SellerEvent.AddOfferSuccess)
        val submitted = generateSequence { local.server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "POST" }
        assertEquals("SKU-9", submitted.requestUrl!!.queryParameter("fileName"))
        val item = JSONObject(submitted.body.readUtf8()).getJSONArray("MPItem").getJSONObject(0).getJSONObject("Item")
        assertEquals("SKU-9", item.getString("sku"))
        assertEquals(12.5, item.getDouble("price"), 0.0)
        assertEquals("00012345678905", item.getJSONObject("productIdentifiers").getString("productId"))
    }

    @Test
    fun aFailedSpecLoadIsRetriedFromTheErrorScreen() {
        val price = RuntimeEnvironment.getApplication().resources.getString(seller.item.query.R.string.seller_item_add_offer_spec_form_price_input_title)
        local.start(MockResponse().setResponseCode(500),
            jsonAnswer("""{"payload":{"spec":{"attributes":{"price":{"name":"$price","requirementLevel":"Required"}}}}}"""))
        val viewModel = AddOfferViewModel()
        viewModel.addOfferProduct = SellerAddOfferProduct("P1", "00012345678905", null, "Kettle", null, null, mutableListOf("New"), {})

        viewModel.loadOfferFormSpecs()
        AppStart.idleUntil(5_000) { viewModel.pendingState?.onDismiss != null }
        // The seller taps the error screen's button: the specs load again, off the main thread.
        viewModel.pendingState!!.onDismiss!!.invoke()

        assertEquals(true, awaitState(viewModel) { it is SellerEvent.OffersLoaded } is SellerEvent.OffersLoaded)
        assertEquals(2, local.server.requestCount)
    }
}
