package tilesections

import android.view.View
import android.widget.TextView

/** Unit price line of a product tile (price per unit of measure); see [TileSection]. */
class UnitPriceSection : TileSection() {
    /** Shows [unitPriceText] with its text only when [isVisible]; otherwise clears and hides it. */
    fun bind(unitPriceText: TextView, isVisible: Boolean, unitPriceInfo: CharSequence?) {
        if (isVisible && unitPriceInfo != null) {
            unitPriceText.text = unitPriceInfo
            unitPriceText.visibility = View.VISIBLE
        } else {
            unitPriceText.text = null
            unitPriceText.visibility = View.GONE
        }
    }
}
