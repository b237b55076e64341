/*
 * Returns the chart layout manager's width minus its start and end padding, recomputed on each
 * call.
 */
package app.auth.ui

import com.miroro.glass.ui.product.tile.comparisonchart.ComparisonChartLayoutManager

internal class ComparisonChartAvailableWidth(private val layoutManager: ComparisonChartLayoutManager) : () -> Int {
    override fun invoke() = layoutManager.width - layoutManager.paddingStart - layoutManager.paddingEnd
}
