package com.miroro.glass.ui.product.tile.grid

import app.fulfillment.badge.ItemModel

/**
 * A tile's secondary action: expands the tile's product, or collapses it when this tile is the
 * expanded one (the first tile while an expansion state exists), as the action's accessibility
 * expand/collapse actions do.
 */
class TileClickAction(
    private val position: Int,
    private val item: GridItem.Tile,
    private val gridView: SectionedProductGridView,
) : (ItemModel) -> Unit {
    override fun invoke(product: ItemModel) {
        if (gridView.currentItemExpansionState != null && position == 0) {
            gridView.currentItemExpansionState = null
        } else {
            SectionedProductGridView.expandItem(gridView, item.product)
        }
    }
}
