package app.seller.additem

import android.net.Uri

/**
 * Opens the store page when the view model holds a non-empty store path: the product's itemUrl,
 * which the details screen keeps in the view model's itemId.
 */
class OpenStoreUrlLambda(private val viewModel: SellerAddItemDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val storePath = viewModel.itemId
        if (storePath != null && storePath.length != 0) {
            // The path is appended directly to the base URL, so it must carry any separator the
            // base lacks.
            viewModel.handleDeepLink(true, Uri.parse(STORE_BASE_URL + storePath))
        }
    }

    private companion object {
        /** The store's web address, the one the add-offer screen opens its product links on. */
        const val STORE_BASE_URL = "https://www.store.example"
    }
}
