package app.seller.additem

import android.net.Uri

/**
 * Opens the store page when the view model holds a non-empty store path.
 */
class OpenStoreUrlLambda(private val viewModel: SellerAddItemDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val storePath = viewModel.storePath
        if (storePath != null && storePath.length != 0) {
            // The path is appended directly to the base URL, so it must carry any separator the
            // base lacks.
            viewModel.handleDeepLink(true, Uri.parse(viewModel.urlConfig.baseUrl() + storePath))
        }
    }
}
