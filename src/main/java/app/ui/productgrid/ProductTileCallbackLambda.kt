package app.ui.productgrid

import app.fulfillment.badge.ItemModel
import seller.sections.TileEvent

/**
 * Tile event callback that hands the event and item to the host's colorSource.primaryInfo, or does
 * nothing when either is null.
 */
class ProductTileCallbackLambda(
    private val host: ProductCarouselAdapter,
) : (TileEvent, ItemModel) -> Unit {
    override fun invoke(tileEvent: TileEvent, item: ItemModel) {
        host.colorSource?.primaryInfo?.invoke(tileEvent, item)
    }
}
