package app.addoffer

import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferProduct
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seller.events.SellerEvent

/** The offer form's spec load: a failed load is retried from the error screen. */
@RunWith(RobolectricTestRunner::class)
class CreateOfferTest {
    @get:Rule
    val local = LocalServer()

    private fun awaitState(viewModel: AddOfferViewModel, done: (SellerEvent?) -> Boolean): SellerEvent? {
        AppStart.idleUntil(5_000) { done(viewModel.stateLiveData.value) }
        return viewModel.stateLiveData.value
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
