package app.seller.additem

import android.net.Uri
import app.seller.item2.SellerItemConfigProvider

/**
 * Opens the help page taken from the seller item config.
 */
class OpenHelpUrlLambda(private val viewModel: SellerAddItemDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(SellerItemConfigProvider.config().helpUrl())
        viewModel.openUrl(true, uri)
    }
}
