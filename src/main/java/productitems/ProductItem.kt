/*
 * Sealed set of list rows, each with an int view type: grid tiles use 0, large list tiles 1 and
 * flags 3, while spacer and section rows take their type from the caller.
 */
package productitems

import app.fulfillment.badge.ItemModel

sealed class ProductItem(val type: Int) {
    data class GridProductTileItem(@JvmField val productTile: ItemModel) : ProductItem(0)

    data class LargeListProductTileItem(@JvmField val productTile: ItemModel) : ProductItem(1)

    class SpacerItem @JvmOverloads constructor(
        type: Int,
        val heading: CharSequence? = null,
        val subheading: CharSequence? = null,
        val cta: CharSequence? = null,
    ) : ProductItem(type)

    class SectionItem(type: Int) : ProductItem(type) {
        var selected: Boolean = false
    }

    class FlagItem(val enabled: Boolean) : ProductItem(3)
}
