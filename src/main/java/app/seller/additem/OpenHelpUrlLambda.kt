package app.seller.additem

import android.net.Uri
import app.seller.item2.SellerItemConfigProvider

/**
 * Opens the selling-limits help page from the seller item config; the item-limit alert uses it.
 */
class OpenHelpUrlLambda(private val viewModel: SellerAddItemDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(SellerItemConfigProvider.provide().sellerLearnAboutSellingLimitsURL)
        viewModel.handleDeepLink(true, uri)
    }
}
