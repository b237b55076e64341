package tilesections

import android.view.View
import android.widget.TextView

/**
 * One region of a product tile. [visible] says whether the tile shows the region; the tile reads
 * it when it sets the region's view visibility. A section starts hidden until product data marks
 * it shown.
 */
abstract class TileSection {
    var visible: Boolean = false

    /** Shows or hides [view] by [visible] (GONE when hidden, so a hidden region takes no space). */
    protected fun applyVisibility(view: View) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears text left by an earlier product on a recycled tile, then applies [visible].
     */
    protected fun bindText(view: TextView) {
        if (!visible) view.text = null
        applyVisibility(view)
    }
}
