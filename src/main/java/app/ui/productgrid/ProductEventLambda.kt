/*
 * Sends the grid tile's product to the owner's click listener; other item types throw.
 */
package app.ui.productgrid

import productitems.ProductItem

class ProductEventLambda(
    private val owner: GridTileViewHolder,
    private val event: ProductItem,
) : () -> Unit {
    override fun invoke() {
        owner.itemClickListener((event as ProductItem.GridProductTileItem).productTile)
    }
}
