/*
 * Shows the item errors dialog with a fixed title and message through the view model.
 */
package seller.item

import app.styledtext.StringsHelper

class ShowErrorDialogAction(private val viewModel: SellerItemDetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.showDialog(
            StringsHelper.getString(R.string.seller_item_errors_dialog_title),
            StringsHelper.getString(R.string.seller_item_errors_dialog_message)
        )
    }
}
