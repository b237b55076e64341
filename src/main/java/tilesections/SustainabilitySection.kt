package tilesections

import android.view.View

/** Sustainability badge region of a product tile, with the tile's handler for its info button. */
class SustainabilitySection : TileSection() {
    var onSustainabilityInfoButtonClick: ((View) -> Unit)? = null
}
