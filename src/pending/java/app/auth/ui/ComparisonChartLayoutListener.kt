/*
 * Handles layout changes in one of two modes chosen by kind. Kind 0 sizes a ComparisonChartView's
 * header cell to the product tile width. On the header's next layout only, it then runs
 * ComparisonChartHeightSync with the changed view as the anchor and the header as the synced view.
 * Any other kind measures views held by a G_2 owner and updates its A flag when room runs out or
 * returns. It posts x_2 when A flips, and posts y_2 when the width changes while A is false.
 */
package app.auth.ui

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.G_2
import com.google.android.exoplayer2.ui.x_2
import com.google.android.exoplayer2.ui.y_2
import com.miroro.glass.ui.product.tile.comparisonchart.ComparisonChartView
import kotlin.math.max

internal class ComparisonChartLayoutListener(val owner: Any, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            // Match the header cell width to the product tile
            0 -> {
                val chartView = owner as ComparisonChartView
                with(chartView.binding.headerCell) {
                    layoutParams = layoutParams!!.apply { this.width = chartView.binding.productTile.tileWidth }

                    // The wrapper removes itself before syncing, so a header relayout caused by
                    // the sync does not trigger it again.
                    val heightSync = ComparisonChartHeightSync(v, chartView)
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, l: Int, t: Int, r: Int, b: Int, oL: Int, oT: Int, oR: Int, oB: Int,
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            heightSync.onLayoutChange(view, l, t, r, b, oL, oT, oR, oB)
                        }
                    })
                }
            }
            else -> {
                val controlsLayout = owner as G_2

                val root = controlsLayout.a
                // Available space excludes padding; for example, width 1080 with 24 padding on
                // each side gives 1032.
                val availableWidth = root.width - root.paddingLeft - root.paddingRight
                val availableHeight = root.height - root.paddingBottom - root.paddingTop

                val bottomBar = controlsLayout.c
                // A null bottom bar subtracts no padding.
                val bottomBarWidth = G_2.d(bottomBar) -
                    (if (bottomBar != null) bottomBar.paddingLeft + bottomBar.paddingRight else 0)
                // Height plus vertical margins, counted only when the params carry margins; 0 when
                // there is no bar.
                val bottomBarFullHeight = if (bottomBar == null) 0 else {
                    val params = bottomBar.layoutParams
                    bottomBar.height + if (params is ViewGroup.MarginLayoutParams) params.topMargin + params.bottomMargin else 0
                }
                val bottomBarHeight = bottomBarFullHeight -
                    (if (bottomBar != null) bottomBar.paddingTop + bottomBar.paddingBottom else 0)

                val leftWidth = G_2.d(controlsLayout.i)
                // The minimum width is the larger of the bottom bar's inner width and the sum of
                // the k and i measurements.
                val minWidth = max(bottomBarWidth, G_2.d(controlsLayout.k) + leftWidth)

                val centerView = controlsLayout.d
                val centerHeight = if (centerView == null) 0 else {
                    val params = centerView.layoutParams
                    centerView.height + if (params is ViewGroup.MarginLayoutParams) params.topMargin + params.bottomMargin else 0
                }

                // Collapse unless there is room for the full width and height
                val shouldCollapse = !(availableWidth > minWidth && availableHeight > centerHeight * 2 + bottomBarHeight)

                // For example, with availableWidth 400 and minWidth 300, and availableHeight 500
                // against centerHeight 100 and bottomBarHeight 120, both tests pass (500 > 320),
                // so the flag is false. Equal values count as too small. A is written and x_2
                // posted only on a change, so repeated layouts with the same outcome post nothing.
                if (controlsLayout.A != shouldCollapse) {
                    controlsLayout.A = shouldCollapse
                    v.post(x_2(controlsLayout))
                }

                // Only width is compared, so a move or a height-only change posts nothing.
                val isWidthChanged = right.minus(left) != oldRight.minus(oldLeft)
                if (!controlsLayout.A && isWidthChanged) {
                    v.post(y_2(controlsLayout))
                }
            }
        }
    }
}
