/*
 * A tile event callback that holds its adapter and ignores both the event and the item.
 */
package app.ui.productgrid

import app.fulfillment.badge.ItemModel
import seller.sections.TileEvent

class TileTwoArgLambda(
    private val host: ComponentAdapter,
) : (TileEvent, ItemModel) -> Unit {
    override fun invoke(event: TileEvent, item: ItemModel) {
    }
}
