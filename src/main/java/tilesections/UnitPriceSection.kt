package tilesections

import android.view.View
import android.widget.TextView
import model.UnitPriceInfo

/** Unit price line of a product tile (price per unit of measure); see [TileSection]. */
class UnitPriceSection : TileSection() {
    /** Shows [unitPriceText] with the unit price's text only when [isVisible]; otherwise clears and hides it. */
    fun bind(unitPriceText: TextView, isVisible: Boolean, unitPriceInfo: UnitPriceInfo?) {
        val text = unitPriceInfo?.priceString
        if (isVisible && text != null) {
            unitPriceText.text = text
            unitPriceText.visibility = View.VISIBLE
        } else {
            unitPriceText.text = null
            unitPriceText.visibility = View.GONE
        }
    }
}
