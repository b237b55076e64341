package tilesections

import app.fulfillment.badge.ItemModel

/** Secondary action region of a product tile, with the tile's handler for a tap on the action. */
class SecondaryActionSection : TileSection() {
    var onSecondaryActionClick: ((ItemModel) -> Unit)? = null
}
