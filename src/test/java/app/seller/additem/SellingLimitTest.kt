package app.seller.additem

import app.seller.item3.SellerItemState
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import kotlinx.coroutines.launch
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A seller picks a product to sell: the selling limit is read, and at the limit the product is not offered for a new listing. */
@RunWith(RobolectricTestRunner::class)
class SellingLimitTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun atTheSellingLimitTheProductIsNotSelected() {
        local.start(jsonAnswer("""{"payload":{"band":"B1","itemLimit":5,"currentItemCount":5}}"""))
        val viewModel = SellerAddItemDetailsViewModel()
        val product = SellerAddItemProduct(itemId = "I-9", productName = "Kettle")

        // As the product screen starts the load.
        viewModel.scope.launch(viewModel.dispatcher) { viewModel.loadItemCountStatus(product) }

        AppStart.idleUntil(5_000) { viewModel.stateLiveData.value != null }
        val request = local.server.takeRequest()
        assertTrue(request.path, request.requestUrl!!.encodedPath.endsWith("/items/band"))
        assertEquals(5, viewModel.countStatusBand.itemLimit)
        // Five items of five: the limit is reached, so the product is shown as already added.
        assertEquals(product, (viewModel.stateLiveData.value as SellerItemState.ProductAdded).product)
    }
}
