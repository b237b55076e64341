/*
 * Opens the current item as a deep link built from the item service id followed by the current
 * item id.
 */
package seller.item

import android.net.Uri

class OpenItemUrlAction(private val viewModel: SellerItemDetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        // Nothing happens when currentItemId is null or empty.
        viewModel.currentItemId.takeUnless { it.isNullOrEmpty() }?.let {
            viewModel.handleDeepLink(true, Uri.parse(viewModel.itemService.id + it))
        }
    }
}
