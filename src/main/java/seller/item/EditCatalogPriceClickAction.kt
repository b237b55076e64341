/*
 * Handles a click on the edit price control for a loaded item. It opens the price screen with the
 * current price, item id and SKU as string arguments, then logs an analytics view event for the
 * click.
 */
package seller.item

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.seller.analytics.CatalogEditPriceEvent
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment
import seller.item.state2.SellerItemState

class EditCatalogPriceClickAction(private val itemState: SellerItemState, private val fragment: SellerItemDetailFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // The click is valid only once the state is Loaded; any other state makes this cast throw.
        val item = (itemState as SellerItemState.Loaded).item
        // The price is formatted with two decimals, so 12.5 becomes "12.50" and a null price
        // becomes "0.00".
        val format = String.format("%.2f", item.price ?: 0.0)
        NavHostFragment.findNavController(fragment).navigate(
            R.id.seller_item_price_fragment, Bundle().apply {
                putString("currentPrice", format)
                putString("itemId", item.itemId)
                putString("sku", item.skuNumber)
            }, null, null
        )
        ApiRegistry.getApi(PageTracker::class.java).trackViewEvent(
            view,
            "editCatalogPrice",
            CatalogEditPriceEvent(item.itemId, item.productName, fragment.pageParams())
        )
    }
}
