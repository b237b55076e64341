package app.fulfillment.badge

import seller.sections.TileEvent

/**
 * Listener taking a tile event and an item model that does nothing.
 */
internal object NoopPairListener : (TileEvent, ItemModel) -> Unit {
    override fun invoke(p1: TileEvent, p2: ItemModel) {
    }
}
