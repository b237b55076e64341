package com.miroro.glass.ui.product.tile.grid

import app.fulfillment.badge.ItemModel

/** One entry of a sectioned product grid. */
sealed class GridItem {
    /** A product tile; [isDividerVisible] draws the grid divider under it. */
    data class Tile(
        @JvmField val product: ItemModel,
        @JvmField val isDividerVisible: Boolean,
    ) : GridItem()
}
