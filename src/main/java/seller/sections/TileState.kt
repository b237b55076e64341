package seller.sections

/**
 * State of the item a product tile shows, as the tile's binders read it: [Available] enables the
 * cart controls, [Loaded] marks an item whose data has arrived, [Secondary] an item shown as the
 * secondary one of a tile.
 */
sealed class TileState {
    object Available : TileState()

    object Loaded : TileState()

    object Secondary : TileState()
}
