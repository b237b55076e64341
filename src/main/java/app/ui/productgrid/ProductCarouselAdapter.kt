package app.ui.productgrid

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.analytics7.QuantityChangeCallback
import app.design.glue.DecrementClickHandler
import app.design.glue.QuantityClickHandler
import app.fulfillment.badge.ColorSource
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.fulfillment.badge.ItemModel
import com.miroro.glass.ui.shared.AsyncFrameLayout

/**
 * Product tiles of a carousel (one row) or a grid. Each tile is inflated asynchronously into an
 * AsyncFrameLayout; its clicks go to [colorSource]: a tile or title tap to viewAllAction, the
 * secondary action to images, the options action to primaryInfo and the store status to badge.
 */
class ProductCarouselAdapter(val layoutType: LayoutType = LayoutType.CAROUSEL) :
    ListAdapter<ItemModel, ComplexViewHolder>(ProductIdDiffCallback), ModuleAction {

    enum class LayoutType {
        CAROUSEL,
        GRID,
    }

    override var colorSource: ColorSource? = null

    /** Runs when a bound tile has been laid out. */
    var onReleased: (() -> Unit)? = null

    /** Analytics context handed to every tile's cart controls. */
    var quantityChangeCallback: QuantityChangeCallback = QuantityChangeCallback(null)

    /** Controllers of a tile, asked for each holder as it is bound; null = the tile has none. */
    var productTileControllerProvider: (ProductItem) -> ComponentState? = { null }
    var productTileSecondaryControllerProvider: (ProductItem) -> ComponentStateV2? = { null }

    fun itemAt(index: Int): ItemModel = getItem(index)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplexViewHolder {
        val layout = AsyncFrameLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            if (layoutType == LayoutType.GRID) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        layout.inflate(R.layout.product_grid_tile)
        return when (layoutType) {
            LayoutType.GRID -> GridProductTileViewHolder(
                layout,
                { productTileControllerProvider(it) ?: ComponentState() },
                { productTileSecondaryControllerProvider(it) ?: ComponentStateV2() },
            )
            LayoutType.CAROUSEL -> GridTileBinding(
                layout,
                { productTileControllerProvider(it) ?: ComponentState() },
                { productTileSecondaryControllerProvider(it) ?: ComponentStateV2() },
            )
        }
    }

    override fun onBindViewHolder(holder: ComplexViewHolder, position: Int) {
        holder.bindComplex(
            getItem(position),
            quantityChangeCallback,
            QuantityClickHandler(this, 1),
            DecrementClickHandler(this, 2),
            ProductTileCallbackLambda(this),
            ProductTileActionLambda(this, position),
            NoOpUnitLambda,
            ProductTileAttachLambda(this),
            ProductTileDetachLambda(this),
        )
    }
}
