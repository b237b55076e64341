/*
 * Opens the item-error bottom sheet for a feed with a copy of the errors that uses the feed error
 * description. It points focus back at the retry button.
 */
package app.seller.feedlist

import android.os.Bundle
import app.styledtext.StringsHelper
import com.miroro.glass.seller.item.ui.error.SellerItemErrorBottomSheet
import com.miroro.glass.seller.item.ui.feedListDetails.SellerFeedListDetailsFragment
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors

class ShowItemErrorsSheet(
    private val errors: SellerItemErrors,
    private val fragment: SellerFeedListDetailsFragment
): Function0<Unit> {
    override fun invoke() {
        // Keeps the original errors and item id but swaps in the feed description text and a true
        // flag.
        val sheetErrors = SellerItemErrors(
            errors.errors,
            StringsHelper.getString(R.string.seller_feed_error_desc_line1),
            errors.itemId,
            true
        )
        val sheet = SellerItemErrorBottomSheet()
        sheet.arguments = Bundle().apply {
            putParcelable("SellerItemsError", sheetErrors)
            putInt("PreviousFocusViewIdArg", R.id.seller_feed_list_details_retryBtn)
        }
        sheet.show(fragment.childFragmentManager, "SellerItemErrorBottomSheet")
    }
}
