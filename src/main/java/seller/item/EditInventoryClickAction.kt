/*
 * Handles a click on the edit inventory control for a loaded item. It stores the clicked view on
 * the fragment, launches the inventory editor through the fragment's launcher with the item's SKU,
 * id, name and WFS flag, then logs an analytics view event.
 */
package seller.item

import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.seller.analytics.CatalogEditInventoryEvent
import com.miroro.glass.seller.item.model.SellerItemEditInventoryActivityAttributes
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment
import seller.item.state2.SellerItemState

class EditInventoryClickAction(private val itemState: SellerItemState, private val fragment: SellerItemDetailFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The clicked view is kept on the fragment before the launch.
        fragment.rootView = view
        // Any state other than Loaded makes this cast throw.
        val item = (itemState as SellerItemState.Loaded).item
        fragment.editInventoryLauncher.launch(
            SellerItemEditInventoryActivityAttributes(
                item.skuNumber,
                item.itemId,
                item.productName,
                item.wfsEnabled ?: false
            )
        )
        ApiRegistry.getApi(PageTracker::class.java).trackViewEvent(
            view,
            "catalogItemDetails.editInventory",
            CatalogEditInventoryEvent(item.itemId, item.productName, fragment.pageParams())
        )
    }
}
