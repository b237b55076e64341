package com.miroro.glass.ui.product.tile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.analytics7.QuantityChangeCallback
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.fulfillment.badge.ItemModel
import com.miroro.glass.ui.product.tile.section.StoreStatusSectionView
import living.design.widget.Button
import seller.sections.TileEvent

/**
 * Grid product tile: the product image with a selection box over it, the title, a secondary info
 * section, the store status row and the tile's secondary (and options) actions. setProduct binds
 * one product; the click handlers receive the product that is bound when the tap happens, so a
 * recycled tile reports its current product.
 */
class GridProductTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.grid_product_tile_view, this, true)
    }

    val imageContainer: ProductImageContainerView = ViewCompat.requireViewById(this, R.id.grid_tile_image_container)

    val productTileTitle: TextView = ViewCompat.requireViewById(this, R.id.grid_tile_title)

    /** Checked while the tile's product is selected in a grid in select mode. */
    val productTileSelector: CheckBox = ViewCompat.requireViewById(this, R.id.grid_tile_selector)

    val productTileSecondaryInfoSection: LinearLayout = ViewCompat.requireViewById(this, R.id.grid_tile_secondary_info)

    val productTileSecondaryAction: Button = ViewCompat.requireViewById(this, R.id.grid_tile_secondary_action)

    private val optionsButton: Button = ViewCompat.requireViewById(this, R.id.grid_tile_options_button)

    val storeStatusSection: StoreStatusSectionView = ViewCompat.requireViewById(this, R.id.grid_tile_store_status)

    /** The primary info section's views, each looked up when first used. */
    @JvmField
    val primaryInfoViews = PrimaryInfoViews(this)

    class PrimaryInfoViews(tile: View) {
        @JvmField
        val viewAllButton: Lazy<Button> = lazy { ViewCompat.requireViewById<Button>(tile, R.id.primary_info_view_all_button) }
    }

    /** Read on each access, so it gives whatever image the tile shows now (null before a load). */
    val productImageDrawable: Drawable?
        get() = imageContainer.imageView.drawable

    /** The product last bound, or null before the first setProduct. */
    var product: ItemModel? = null
        private set

    private var onSecondaryActionClick: ((ItemModel) -> Unit)? = null
    private var onTertiaryActionClick: ((TileEvent, ItemModel) -> Unit)? = null
    private var onStoreStatusSectionClick: ((View) -> Unit)? = null

    /**
     * Binds [product]. In select mode the selection box shows and the tile's actions hide, as a tap
     * then toggles the selection. This tile has no cart or subscribe area, so the cart controllers
     * ([model], [modelV2]), the quantity analytics and [hideSubscribeSection] change nothing here;
     * the expanded state is announced by the grid's accessibility delegate, not by the tile.
     */
    fun setProduct(
        product: ItemModel,
        quantityChangeCallback: QuantityChangeCallback? = null,
        model: ComponentState? = null,
        modelV2: ComponentStateV2? = null,
        isExpanded: Boolean = false,
        isSelectMode: Boolean = false,
        hideSubscribeSection: Boolean = false
    ) {
        this.product = product
        productTileSelector.visibility = if (isSelectMode) View.VISIBLE else View.GONE
        if (!isSelectMode) {
            productTileSelector.isChecked = false
        }
        val actionsVisibility = if (isSelectMode) View.GONE else View.VISIBLE
        productTileSecondaryAction.visibility =
            if (onSecondaryActionClick != null) actionsVisibility else View.GONE
        optionsButton.visibility = if (onTertiaryActionClick != null) actionsVisibility else View.GONE
    }

    private val inSelectMode: Boolean
        get() = productTileSelector.visibility == View.VISIBLE

    /** A tap on the secondary action hands the bound product to [listener]; null removes it. */
    fun setOnSecondaryActionClick(listener: ((ItemModel) -> Unit)?) {
        onSecondaryActionClick = listener
        productTileSecondaryAction.visibility =
            if (listener != null && !inSelectMode) View.VISIBLE else View.GONE
        productTileSecondaryAction.setOnClickListener(
            listener?.let { onClick -> View.OnClickListener { product?.let(onClick) } }
        )
    }

    /** A tap on the options button asks [listener] for the bound product's options. */
    fun setOnTertiaryActionClick(listener: ((TileEvent, ItemModel) -> Unit)?) {
        onTertiaryActionClick = listener
        optionsButton.visibility =
            if (listener != null && !inSelectMode) View.VISIBLE else View.GONE
        optionsButton.setOnClickListener(
            listener?.let { onClick -> View.OnClickListener { product?.let { item -> onClick(TileEvent.OPTIONS, item) } } }
        )
    }

    /** A tap on the store status row hands the row's view to [listener]. */
    fun setOnStoreStatusSectionClick(listener: ((View) -> Unit)?) {
        onStoreStatusSectionClick = listener
        storeStatusSection.onStoreStatusSectionClick = {
            onStoreStatusSectionClick?.invoke(storeStatusSection)
        }
    }
}
