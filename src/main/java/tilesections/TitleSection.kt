package tilesections

import android.view.View
import android.widget.TextView

/**
 * Title region of a product tile. The title shows in both layout variants, so [isRedesigned]
 * changes nothing here.
 */
class TitleSection : TileSection() {
    fun bind(titleText: TextView, isRedesigned: Boolean) {
        titleText.visibility = View.VISIBLE
    }
}
