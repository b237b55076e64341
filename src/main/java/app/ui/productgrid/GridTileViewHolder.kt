/*
 * Binds a grid product tile item to an asynchronously inflated GridProductTileView and exposes the
 * bound tile, adapter position and image through ProductItem. bindItem records the tile and sets
 * the outer click listener at once, but all view setup waits until the layout is inflated. After
 * the view is filled, onBound runs, then onLayoutReady runs either immediately or is left to a
 * layout change listener.
 */
package app.ui.productgrid

import android.graphics.drawable.Drawable
import androidx.core.view.ViewCompat
import app.analytics7.QuantityChangeCallback
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.fulfillment.badge.ItemModel
import com.miroro.glass.ui.product.tile.GridProductTileView
import com.miroro.glass.ui.shared.AsyncFrameLayout
import productitems.ProductItem as ProductListItem
import seller.sections.TileEvent

/**
 * `GridTileViewHolder` is a subclass of `ItemViewHolder` that implements `ProductItem`
 * for displaying grid product tiles.
 */
class GridTileViewHolder(
    private val tileLayout: AsyncFrameLayout,
    internal val stateFactory: (ProductItem) -> ComponentState,
    internal val metadataFactory: (ProductItem) -> ComponentStateV2,
    @JvmField val itemClickListener: (ItemModel) -> Unit,
    private val secondaryClickListener: (ItemModel) -> Unit,
    private val tertiaryClickListener: (TileEvent, ItemModel) -> Unit,
    private val onBound: () -> Unit,
    internal val onLayoutReady: () -> Unit
) : ItemViewHolder(tileLayout), ProductItem {
    override var tile: ItemModel? = null

    /** The holder's position in its adapter (-1 while it is not bound). */
    override val index: Int
        get() = bindingAdapterPosition
    /**
     * Never assigned, so setProduct always receives a null quantity-change callback.
     */
    private val formatter: QuantityChangeCallback? = null
    /**
     * Each factory runs at most once per holder, on first use inside the inflate block, and lazy
     * caches the result, so every later item this recycled holder binds reuses the same states.
     */
    private val stateLazy = lazy { stateFactory(this) }
    private val metadataLazy = lazy { metadataFactory(this) }

    // Image of the inflated tile, or null while the tile is not inflated yet
    override val thumbnailProvider: () -> Drawable? = {
        (tileLayout.inflatedView as? GridProductTileView)?.productImageDrawable
    }

    override fun bindItem(cmpItem: ProductListItem) {
        // Any other item kind returns early, leaving tile, listeners and views from the previous
        // binding in place.
        if (cmpItem !is ProductListItem.GridProductTileItem) return

        tile = cmpItem.productTile
        // Set outside the inflate block so taps on the frame are handled even before the tile view
        // exists.
        tileLayout.setOnClickListener(ItemClickListener(this, cmpItem))
        tileLayout.doOnInflate { _, inflatedView ->
            val view = inflatedView as? GridProductTileView ?: return@doOnInflate
            view.setProduct(
                product = cmpItem.productTile,
                quantityChangeCallback = formatter,
                model = stateLazy.value,
                modelV2 = metadataLazy.value
            )
            view.setOnSecondaryActionClick(secondaryClickListener)
            view.setOnTertiaryActionClick(tertiaryClickListener)

            onBound()
            // An attached view with no pending layout already has its size, so there is no later
            // layout pass to wait for.
            if (ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested) {
                onLayoutReady()
            } else {
                view.addOnLayoutChangeListener(LayoutChangeListener(this))
            }

            // The title's accessibility action reuses the tile click callback with the same
            // product.
            view.productTileTitle.setPlmAccessibilityText {
                return@setPlmAccessibilityText itemClickListener(cmpItem.productTile)
            }
        }
    }
}
