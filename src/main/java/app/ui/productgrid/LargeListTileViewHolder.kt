/*
 * Binds a large list product tile item to an asynchronously inflated LargeListProductTileView,
 * following the same path as the grid holder: it stores the last ItemModel, sets a frame click
 * listener immediately, and fills the view only once it is inflated. The view gets lazily created
 * controller providers, a null analytics callback and a secondary click callback; there is no
 * tertiary action. onBound always follows setProduct, and onLayoutReady runs directly or is left
 * to a LargeListLayoutChangeListener given this holder.
 */
package app.ui.productgrid

import android.graphics.drawable.Drawable
import androidx.core.view.ViewCompat
import app.analytics7.QuantityChangeCallback
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.fulfillment.badge.ItemModel
import com.miroro.glass.ui.product.tile.LargeListProductTileView
import com.miroro.glass.ui.shared.AsyncFrameLayout
import productitems.ProductItem as ProductListItem

/**
 * `LargeListTileViewHolder` is a subclass of `ItemViewHolder` that implements `ProductItem`
 * for displaying large list product tiles.
 */
class LargeListTileViewHolder(
    private val tileLayout: AsyncFrameLayout,
    private val stateFactory: (ProductItem) -> ComponentState,
    private val metadataFactory: (ProductItem) -> ComponentStateV2,
    @JvmField internal val itemClickListener: (ItemModel) -> Unit,
    private val secondaryClickListener: (ItemModel) -> Unit,
    private val onBound: () -> Unit,
    internal val onLayoutReady: () -> Unit
) : ItemViewHolder(tileLayout), ProductItem {
    override var tile: ItemModel? = null

    /** The holder's position in its adapter (-1 while it is not bound). */
    override val index: Int
        get() = bindingAdapterPosition
    /**
     * Null and never reassigned, so the analytics argument to setProduct is always null.
     */
    private val formatter: QuantityChangeCallback? = null
    /**
     * Created on the first inflated bind and then shared by all items this holder shows, since
     * lazy caches the value.
     */
    private val stateLazy = lazy { stateFactory(this) }
    private val metadataLazy = lazy { metadataFactory(this) }

    // Image of the inflated tile, or null while the tile is not inflated yet
    override val thumbnailProvider: () -> Drawable? = {
        (tileLayout.inflatedView as? LargeListProductTileView)?.productImageDrawable
    }

    override fun bindItem(cmpItem: ProductListItem) {
        // Other item kinds return early and keep whatever tile and listeners the previous bind
        // set.
        if (cmpItem !is ProductListItem.LargeListProductTileItem) return

        tile = cmpItem.productTile
        tileLayout.setOnClickListener(TileClickListener(this, cmpItem))
        tileLayout.doOnInflate { _, inflatedView ->
            val view = inflatedView as? LargeListProductTileView ?: return@doOnInflate
            view.setProduct(
                productTile = cmpItem.productTile,
                analytics = formatter,
                productTileControllerProvider = stateLazy.value,
                productTileSecondaryControllerProvider = metadataLazy.value
            )
            view.onSecondaryActionClick = secondaryClickListener

            onBound()
            // An attached view with no pending layout has already been measured, so onLayoutReady
            // can run without waiting for a layout change.
            if (ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested) {
                onLayoutReady()
            } else {
                view.addOnLayoutChangeListener(LargeListLayoutChangeListener(this))
            }

            // productTileTitle may be null here, in which case no accessibility action is set.
            view.productTileTitle?.setPlmAccessibilityText {
                return@setPlmAccessibilityText itemClickListener(cmpItem.productTile)
            }
        }
    }
}
