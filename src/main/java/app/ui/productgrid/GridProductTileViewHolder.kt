/*
 * Holds one product tile inside an async-inflated layout and exposes the bound item, its adapter
 * position and the tile's image drawable. Binding stores the item, makes the whole layout report
 * title clicks, and hands the rest of the setup to ProductTileBindLambda. That lambda runs once
 * the layout's child exists and fills the tile view with the item, its callbacks and this holder's
 * image and price providers.
 */
package app.ui.productgrid

import android.graphics.drawable.Drawable
import app.analytics7.QuantityChangeCallback
import android.view.View
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.fulfillment.badge.ItemModel
import app.listeners.SearchBarClickListener
import com.miroro.glass.ui.product.tile.GridProductTileView
import com.miroro.glass.ui.shared.AsyncFrameLayout
import seller.sections.TileEvent

class GridProductTileViewHolder(
    val layout: AsyncFrameLayout,
    val productImageProvider: (ProductItem) -> ComponentState,
    val priceProvider: (ProductItem) -> ComponentStateV2,
) : ComplexViewHolder(layout), ProductItem {
    /**
     * Null until the first bind; each bindComplex call replaces it.
     */
    override var tile: ItemModel? = null

    /** The holder's position in its adapter (-1 while it is not bound). */
    override val index: Int
        get() = bindingAdapterPosition

    // Product image of the inflated tile, if the tile is inflated.
    override val thumbnailProvider: () -> Drawable? = {
        layout.inflatedView.run {
            // Yields null when nothing has inflated yet or the child is not a GridProductTileView.
            this as? GridProductTileView
        }?.productImageDrawable
    }

    override fun bindComplex(
        item: ItemModel,
        tileConfig: QuantityChangeCallback,
        onTitleClick: (ItemModel) -> Unit,
        onSecondaryActionClick: (ItemModel) -> Unit,
        onTertiaryActionClick: (TileEvent, ItemModel) -> Unit,
        onStoreStatusClick: (View) -> Unit,
        onBound: () -> Unit,
        onAttached: () -> Unit,
        onDetached: () -> Unit,
    ) {
        this.tile = item
        val listener = SearchBarClickListener(1, onTitleClick, item)
        layout.apply {
            setOnClickListener(listener)
            // The tile view may not exist yet, so its setup waits for inflation and receives this
            // holder so it can read the providers.
            doOnInflate(ProductTileBindLambda(
                item,
                tileConfig,
                this@GridProductTileViewHolder,
                onSecondaryActionClick,
                onTertiaryActionClick,
                onStoreStatusClick,
                onBound,
                onAttached,
                onDetached,
                onTitleClick,
            ))
        }
    }
}
