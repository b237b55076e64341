/*
 * Switches the inventory details screen between loading and content. While loading, the shimmer
 * view is visible and animating and the content is gone. Otherwise the reverse holds, with the
 * shimmer stopped.
 */
package wfs.inventory.details

import android.view.View
import com.miroro.glass.seller.wfs.ui.inventoryDetails.MideLorInventoryDetailsFragment

class InventoryDetailsVisibilityHandler(private val fragment: MideLorInventoryDetailsFragment) : Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {
        fragment.binding.loadingView.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        if (isLoading) {
            fragment.binding.loadingView.startShimmer()
        } else {
            fragment.binding.loadingView.stopShimmer()
        }
        fragment.binding.contentView.setVisibility(if (isLoading) View.GONE else View.VISIBLE)
    }
}
