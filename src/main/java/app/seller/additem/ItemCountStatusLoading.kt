package app.seller.additem

import com.miroro.glass.seller.item.model.SellerAddItemProduct
import kotlinx.coroutines.coroutineScope

/**
 * Loads the add-item count status band for [product] (fetched once per view model, then reused)
 * and shows the product with it; see [AddItemCountStatusLoader].
 */
suspend fun SellerAddItemDetailsViewModel.loadItemCountStatus(product: SellerAddItemProduct?) {
    val loader = AddItemCountStatusLoader(this, product)
    coroutineScope {
        with(loader) { load() }
    }
}
