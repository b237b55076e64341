package tilesections

import android.widget.TextView

/** Product tile text region; see [TileSection]. */
class DeliveryTextSection : TileSection() {
    fun bind(textView: TextView) {
        bindText(textView)
    }
}
