package app.ui.productgrid

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import app.analytics7.QuantityChangeCallback
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.fulfillment.badge.ItemModel
import com.miroro.glass.ui.product.tile.GridProductTileView
import com.miroro.glass.ui.shared.AsyncFrameLayout
import seller.sections.TileEvent

/**
 * `GridTileBinding` is a `ComplexViewHolder` that implements `ProductItem`.
 * It represents a single grid tile in a list of products. This binding binds the
 * `ItemModel` data to the layout and handles click events for the tile and its
 * associated actions.
 *
 * @property tileLayout The layout for the grid tile.
 * @property stateFactory A function that creates the component state for the tile.
 * @property metadataFactory A function that creates the component metadata state for the tile.
 */
class GridTileBinding(
    private val tileLayout: AsyncFrameLayout,
    private val stateFactory: (ProductItem) -> ComponentState,
    private val metadataFactory: (ProductItem) -> ComponentStateV2,
) : ComplexViewHolder(tileLayout), ProductItem {

    /** The `ItemModel` last bound to this tile. */
    override var tile: ItemModel? = null

    /** The holder's position in its adapter (-1 while it is not bound). */
    override val index: Int
        get() = bindingAdapterPosition

    // Image of the inflated tile, or null while the tile is not inflated yet
    override val thumbnailProvider: () -> Drawable? = {
        (tileLayout.inflatedView as? GridProductTileView)?.productImageDrawable
    }

    /**
     * Binds the given `ItemModel` data to the tile layout.
     */
    override fun bindComplex(
        item: ItemModel,
        quantityChangeCallback: QuantityChangeCallback,
        itemClickListener: (ItemModel) -> Unit,
        secondaryClickListener: (ItemModel) -> Unit,
        tertiaryClickListener: (TileEvent, ItemModel) -> Unit,
        tileAction: (View) -> Unit,
        onBound: () -> Unit,
        onLayoutReady: () -> Unit,
        onLayoutComplete: () -> Unit
    ) {
        this.tile = item
        // The click handler captures this bind's item, so a recycled tile reports its current
        // product.
        tileLayout.setOnClickListener(FunctionClickListener(itemClickListener, item))
        tileLayout.doOnInflate { _, inflatedView ->
            val view = inflatedView as? GridProductTileView ?: return@doOnInflate
            // Unlike the lazy holders, fresh state objects are built on every bind, once the tile
            // has inflated.
            val componentState = stateFactory(this)
            val componentMetadataState = metadataFactory(this)

            view.setProduct(
                product = item,
                quantityChangeCallback = quantityChangeCallback,
                model = componentState,
                modelV2 = componentMetadataState
            )

            view.setOnSecondaryActionClick(secondaryClickListener)
            view.setOnTertiaryActionClick(tertiaryClickListener)

            // onBound always runs before either layout callback.
            onBound()
            // A tile that is attached and has no pending layout may get no further layout pass, so
            // both callbacks run now, ready before complete. Otherwise the handler receives both
            // and runs them after layout.
            if (ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested) {
                onLayoutReady()
                onLayoutComplete()
            } else {
                view.addOnLayoutChangeListener(LayoutChangeHandler(onLayoutReady, onLayoutComplete))
            }
            // Accessibility activation of the title calls itemClickListener with the same item as
            // a tile tap.
            view.productTileTitle.setPlmAccessibilityText {
                return@setPlmAccessibilityText itemClickListener(item)
            }
        }
    }
}
