/*
 * Logs an analytics event for reviewing item errors, then opens a bottom sheet listing the item's
 * status-change descriptions. It runs in the scope of the detail fragment.
 */
package seller.item

import android.os.Bundle
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.seller.analytics.CatalogDetailReviewErrorEvent
import com.miroro.android.seller.R
import com.miroro.glass.seller.item.model.SellerItem
import com.miroro.glass.seller.item.ui.error.SellerItemErrorBottomSheet
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemError
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors

class ShowItemErrorsAction(private val fragment: SellerItemDetailFragment, private val item: SellerItem) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // The event is tracked on the fragment's binding root view.
            binding.root.let {
                ApiRegistry.getApi(PageTracker::class.java).trackViewEvent(
                    it,
                    "reviewError",
                    CatalogDetailReviewErrorEvent(item.itemId, item.productName, pageParams())
                )
            }
            val errors = SellerItemErrors(
                item.statusChangeDesc.values.map { SellerItemError(it) },
                itemId = item.itemId
            )
            // This local name hides the outer fragment, so from here on fragment means the bottom
            // sheet, while childFragmentManager still resolves to the detail fragment.
            val fragment = SellerItemErrorBottomSheet()
            fragment.arguments = Bundle().apply {
                putParcelable("SellerItemsError", errors)
                // The previous focus id argument is passed as R.id.put_int.
                putInt("PreviousFocusViewIdArg", R.id.put_int)
            }
            // The sheet is attached to the detail fragment's child fragment manager under a fixed
            // tag.
            fragment.show(childFragmentManager, "SellerItemErrorBottomSheet")
        }
    }
}
