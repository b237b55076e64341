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
    private val stateFactory: (ProductItem) -> ComponentState,
    private val metadataFactory: (ProductItem) -> ComponentStateV2,
    val itemClickListener: (ItemModel) -> Unit,
    private val secondaryClickListener: (ItemModel) -> Unit,
    private val tertiaryClickListener: (TileEvent, ItemModel) -> Unit,
    private val onBound: () -> Unit,
    private val onLayoutReady: () -> Unit
) : ItemViewHolder(tileLayout), ProductItem {
    private var product: ItemModel? = null
    private val formatter: QuantityChangeCallback? = null
    /**
     * Created on first access and reused for every later bind of this holder, so each rebind
     * passes the same state objects to the tile.
     */
    private val stateLazy = lazy { stateFactory(this) }
    private val metadataLazy = lazy { metadataFactory(this) }

    // Image of the inflated tile, or null while the tile is not inflated yet
    private val productImageDrawable: () -> Drawable? = {
        (tileLayout.inflatedView as? GridProductTileView)?.productImageDrawable
    }

    override fun bindItem(cmpItem: ProductListItem) {
        // Any other list item type is ignored, leaving the tile as it was.
        if (cmpItem !is ProductListItem.GridProductTileItem) return

        product = cmpItem.productTile
        tileLayout.setOnClickListener(ItemClickListener(this, cmpItem))
        // The tile body may inflate later; everything touching the inflated view waits until then.
        tileLayout.doOnInflate { _, inflatedView ->
            val view = inflatedView as? GridProductTileView ?: return@doOnInflate
            view.setProduct(
                model = cmpItem.productTile,
                quantityChangeCallback = formatter,
                itemState = stateLazy.value,
                itemMetaDataState = metadataLazy.value
            )
            view.setOnSecondaryActionClick(secondaryClickListener)
            view.setOnTertiaryActionClick(tertiaryClickListener)

            onBound()
            // If the tile is attached and already laid out, no layout pass may follow, so
            // readiness is reported at once; otherwise a layout change listener reports it.
            if (ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested) {
                onLayoutReady()
            } else {
                view.addOnLayoutChangeListener(LayoutChangeListener(this))
            }

            // The accessibility action on the title runs the same item click handler as tapping
            // the tile.
            view.productTileTitle.setPlmAccessibilityText {
                return@setPlmAccessibilityText itemClickListener(cmpItem.productTile)
            }
        }
    }
}
