/*
 * On layout, equalizes the heights of the laid-out view and an anchor view. A taller anchor raises
 * the view's height, and a taller view raises the chart's product tile height. Nothing changes
 * while either height is zero.
 */
package app.auth.ui

import android.view.View
import com.miroro.glass.ui.product.tile.comparisonchart.ComparisonChartView

internal class ComparisonChartHeightSync(val anchorView: View, val chartView: ComparisonChartView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Synchronize height
        val anchorHeight = anchorView.height
        val viewHeight = v.height
        val layoutParams = v.layoutParams!!
        if (anchorHeight > 0 && viewHeight > 0) {
            // Force corresponding height
            if (anchorHeight > viewHeight) layoutParams.height = anchorHeight
            else if (anchorHeight < viewHeight) chartView.binding.productTile.layoutParams = chartView.binding.productTile.layoutParams!!.apply {
                height = viewHeight
            }
            // The view's layoutParams are reassigned even when only the tile changed or the
            // heights already match.
            v.layoutParams = layoutParams
        }
    }
}
