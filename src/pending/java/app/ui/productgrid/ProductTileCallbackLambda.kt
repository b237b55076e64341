package app.ui.productgrid

import app.fulfillment.badge.ItemModel
import seller.sections.TileEvent

/**
 * Tile event callback that calls primary() on the host's colorSource, or does nothing when
 * colorSource is null.
 */
class ProductTileCallbackLambda(
    private val host: ProductCarouselAdapter,
) : (TileEvent, ItemModel) -> Unit {
    override fun invoke(tileEvent: TileEvent, item: ItemModel) {
        host.colorSource?.primary()
    }
}
