/*
 * Runs after the async layout inflates. A GridProductTileView child receives the product, the
 * quantity callback, the image and price states from the holder's providers, and the action click
 * handlers. onBound fires next. If the view is already laid out, onAttached and onDetached fire at
 * once; otherwise a layout-change handler receives them. Finally, the title's accessibility click
 * action runs onTitleClick for this product.
 */
package app.ui.productgrid

import accessibility.AccessibilityDelegateHelper
import android.view.View
import app.analytics7.QuantityChangeCallback
import app.fulfillment.badge.ItemModel
import clicks.ClickListenerAdapter
import com.miroro.glass.ui.product.tile.GridProductTileView
import com.miroro.glass.ui.shared.AsyncFrameLayout
import seller.sections.TileEvent

class ProductTileBindLambda(
    private val item: ItemModel,
    private val tileConfig: QuantityChangeCallback,
    private val viewModel: GridProductTileViewHolder,
    private val onSecondaryActionClick: (ItemModel) -> Unit,
    private val onTertiaryActionClick: (TileEvent, ItemModel) -> Unit,
    private val onStoreStatusClick: (View) -> Unit,
    private val onBound: () -> Unit,
    private val onAttached: () -> Unit,
    private val onDetached: () -> Unit,
    private val onTitleClick: (ItemModel) -> Unit,
) : (AsyncFrameLayout, View) -> Unit {
    override fun invoke(layout: AsyncFrameLayout, child: View) {
        // Any other child type skips every binding step and callback.
        val view = child as? GridProductTileView
        if (view != null) {
            val product = item
            val tileConfig = tileConfig
            val viewModel = viewModel
            view.setProduct(product, tileConfig, viewModel.productImageProvider(viewModel), viewModel.priceProvider(viewModel))
            view.setOnSecondaryActionClick(onSecondaryActionClick)
            view.setOnTertiaryActionClick(onTertiaryActionClick)
            view.setOnStoreStatusSectionClick(onStoreStatusClick)
            onBound.invoke()
            // A laid-out view with no pending layout request already has its final size.
            if (androidx.core.view.ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                onAttached.invoke()
                onDetached.invoke()
            } else {
                view.addOnLayoutChangeListener(LayoutChangeHandler(onAttached, onDetached))
            }
            AccessibilityDelegateHelper.setClickAction(view.productTileTitle, ClickListenerAdapter(TileCallbackInvoker(onTitleClick, product)))
        }
    }
}
