package tilesections

import android.view.View

/** Store status region of a product tile, with the tile's handler for a tap on it. */
class StoreStatusSectionController : TileSection() {
    var onStoreStatusSectionClick: ((View) -> Unit)? = null
}
