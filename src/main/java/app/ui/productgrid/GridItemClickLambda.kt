/*
 * An item click callback that holds its adapter and ignores every item.
 */
package app.ui.productgrid

import app.fulfillment.badge.ItemModel

class GridItemClickLambda(
    private val host: ComponentAdapter,
) : (ItemModel) -> Unit {
    override fun invoke(item: ItemModel) {
    }
}
