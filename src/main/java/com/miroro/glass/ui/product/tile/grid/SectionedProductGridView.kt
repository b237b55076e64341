package com.miroro.glass.ui.product.tile.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import app.fulfillment.badge.ItemModel
import com.miroro.analytics.schema.ContextEnum
import com.miroro.glass.ui.product.tile.R
import com.miroro.glass.ui.product.tile.databinding.SectionedProductGridViewBinding
import com.miroro.glass.ui.product.tile.section.ProductData
import com.miroro.glass.ui.shared.AsyncFrameLayout

/**
 * A grid of product tiles. A tile's secondary action expands its product: the expanded product is
 * shown first, until a tap on it (which goes to [onProductClick]) or a collapse. In selection mode
 * a tap checks or unchecks a tile instead, and the selection bar counts the checked products and
 * hands them to [onRemoveItems].
 */
class SectionedProductGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Each tile records its laid-out height once (ExpansionState.height) when this is on. */
        @JvmStatic
        var syncTileHeights: Boolean = true

        /** Shows [product] expanded, as the first tile of [grid]. */
        @JvmStatic
        fun expandItem(grid: SectionedProductGridView, product: ItemModel) {
            grid.expandedProduct = product
            grid.currentItemExpansionState = ExpansionState(grid, grid.marginOffset, grid::selectProduct)
        }
    }

    /**
     * The tile state that a bind reads: [state] -1 until the tile's height update is scheduled, -2
     * after; [height] the measured height; [marginOffset] the tile's padding; [onSelect] the tap on
     * an expanded tile.
     */
    class ExpansionState(
        @JvmField val gridView: SectionedProductGridView,
        @JvmField val marginOffset: Int,
        @JvmField val onSelect: (ItemModel) -> Unit,
    ) {
        @JvmField
        var state: Int = -1

        @JvmField
        var height: Int = 0
    }

    /** One tile; its controllers are built on first use and kept while the holder lives. */
    class ProductTileViewHolder(val container: AsyncFrameLayout) : RecyclerView.ViewHolder(container) {
        val componentState: Lazy<ComponentState> = lazy { ComponentState() }
        val componentStateV2: Lazy<ComponentStateV2> = lazy { ComponentStateV2() }
    }

    val binding: SectionedProductGridViewBinding

    internal val marginOffset: Int = resources.getDimensionPixelSize(R.dimen.sectioned_product_grid_tile_margin_offset)

    /** Receives the product of a tapped expanded tile; null drops the tap. */
    var onProductClick: ((ItemModel) -> Unit)? = null

    /** Receives the checked products when the selection bar's remove button is tapped. */
    @JvmField
    var onRemoveItems: ((List<ProductData>) -> Unit)? = null

    /** Page context of the tiles' cart events. */
    var analyticsSectionName: ContextEnum? = null

    /** Item ids whose tiles hide the subscribe section. */
    var hideSubscribeSectionList: List<String?> = emptyList()

    /** Module name added to the department tabs' analytics. */
    var athModule: String? = null

    /** Products checked in selection mode. */
    val selectedProducts: MutableList<ProductData> = mutableListOf()

    /** The checked products as the remove action hands them on. */
    @JvmField
    val selectedItems: List<ProductData> = selectedProducts

    var selectionEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) {
                selectedProducts.clear()
                binding.selectionBar.visibility = GONE
            }
            itemAdapter.notifyDataSetChanged()
        }

    /** The grid's tiles, in order. */
    var items: List<GridItem.Tile> = emptyList()
        set(value) {
            field = value
            refreshTiles()
        }

    private var expandedProduct: ItemModel? = null

    /** Non-null while a product is shown expanded as the first tile. */
    var currentItemExpansionState: ExpansionState? = null
        set(value) {
            field = value
            if (value == null) expandedProduct = null
            refreshTiles()
        }

    private var tiles: List<GridItem.Tile> = emptyList()
    private var tileStates: List<ExpansionState> = emptyList()

    val itemAdapter: RecyclerView.Adapter<ProductTileViewHolder> = object : RecyclerView.Adapter<ProductTileViewHolder>() {
        override fun getItemCount(): Int = tiles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTileViewHolder {
            val container = AsyncFrameLayout(parent.context)
            container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.inflate(R.layout.product_grid_tile)
            return ProductTileViewHolder(container)
        }

        override fun onBindViewHolder(holder: ProductTileViewHolder, position: Int) {
            onBindViewHolder(holder, position, mutableListOf())
        }

        override fun onBindViewHolder(holder: ProductTileViewHolder, position: Int, payloads: MutableList<Any>) {
            val expansion = currentItemExpansionState
            val state = if (expansion != null && position == 0) expansion else tileStates[position]
            val binder = ProductTileBinder(state, holder, tiles[position], position, analyticsSectionName?.name ?: "", null, payloads.toList())
            holder.container.doOnInflate(TileHeightResetter(holder, binder))
        }
    }

    init {
        orientation = VERTICAL
        binding = SectionedProductGridViewBinding.inflate(LayoutInflater.from(context), this)
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, resources.getInteger(R.integer.sectioned_product_grid_span_count))
        binding.recyclerView.adapter = itemAdapter
        binding.removeItemsButton.setOnClickListener(ClickDispatcher(this, 0))
        ViewCompat.setAccessibilityDelegate(this, SectionedProductGridAccessibilityDelegate(this))
    }

    private fun selectProduct(product: ItemModel) {
        onProductClick?.invoke(product)
    }

    // The expanded product, if any, comes first and is left out of the rest.
    private fun refreshTiles() {
        val expanded = expandedProduct
        tiles = if (expanded != null) {
            listOf(GridItem.Tile(expanded, true)) + items.filter { it.product != expanded }
        } else {
            items
        }
        tileStates = tiles.map { ExpansionState(this, marginOffset, ::selectProduct) }
        itemAdapter.notifyDataSetChanged()
    }
}
