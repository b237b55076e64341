/*
 * Loads the count status band for the add-item details screen and passes it, with the product, to
 * the view model, falling back to a product-only state or a not-found failure. The band is cached
 * on the view model, so only the first call reaches the seller item API; later calls pass the
 * cached band straight to loadCountStatus.
 */
package app.seller.additem

import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.item3.SellerItemState
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import com.miroro.glass.seller.item.ui.addItemDetails.model.SellerAddItemCountStatusBand
import kotlinx.coroutines.CoroutineScope
import navigation2.SellerItemApi

class AddItemCountStatusLoader(private val viewModel: SellerAddItemDetailsViewModel, private val product: SellerAddItemProduct?) {
    public final suspend fun CoroutineScope.load() {
        // A band that was already fetched is reused without another request
        val cachedBand = viewModel.countStatusBand
        if (cachedBand != null) {
            viewModel.loadCountStatus(product, cachedBand)
            return
        }
        val result = runCatching {
            ApiRegistry
                .requireApi(SellerItemApi::class.java)
                .getFeedFilters()
                .executeRequest()
        }
        // A thrown request error ends like a missing product: loading is turned off and the
        // not-found failure is shown.
        if (result.exceptionOrNull() == null) {
            val response = result.getOrThrow()
            if (response.isSuccess()) {
                // The cast expects the feed filters payload to be the band, and any other type
                // throws here.
                val band = response.data as SellerAddItemCountStatusBand
                viewModel.countStatusBand = band
                if (product != null) {
                    viewModel.product = product
                    viewModel.loadCountStatus(product, band)
                } else {
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.handleFailure(PageNotFoundFailure, true)
                }
            }
            // On an API failure a known product is still shown as selected, only without count
            // status.
            if (response.isFailure()) {
                val error = response.error as ApiError
                if (product != null) {
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.product = product
                    viewModel.stateLiveData.postValue(SellerItemState.ProductSelected(product))
                } else {
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.handleFailure(PageNotFoundFailure, true)
                }
            }
        } else {
            viewModel.loadingLiveData.postValue(false)
            viewModel.handleFailure(PageNotFoundFailure, true)
        }
    }
}
