package app.ui

import app.fulfillment.badge.ItemModel
import seller.sections.TileEvent

/**
 * The pair-action callback a tile holds until one is assigned (PairActionHolderN.onPairAction):
 * a tile event on an item is dropped.
 */
object NoOpPairLambda : (TileEvent, ItemModel) -> Unit {
    override fun invoke(event: TileEvent, item: ItemModel) = Unit
}
