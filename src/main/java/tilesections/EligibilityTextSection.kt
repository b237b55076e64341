package tilesections

import android.widget.TextView

/** Product tile text region; see [TileSection]. */
class EligibilityTextSection : TileSection() {
    fun bind(textView: TextView) {
        bindText(textView)
    }
}
