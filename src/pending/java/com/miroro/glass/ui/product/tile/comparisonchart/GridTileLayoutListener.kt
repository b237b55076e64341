/*
 * After the first layout change of the view it is registered on, resets the chart's grid tile. It
 * sends the product tile's accessibility traversal to the first attached child of the traversal
 * list. It then scrolls both the traversal list and the aligned list back to their first item.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

import androidx.core.view.ViewCompat
import android.view.View
import app.auth.ui.TraversalDelegate

class GridTileLayoutListener(
    private val chartView: ComparisonChartView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // One-shot: unregisters itself before acting so later layouts do nothing.
        v.removeOnLayoutChangeListener(this)
        chartView.run {
            ViewCompat.setAccessibilityDelegate(
                binding.productTile,
                TraversalDelegate(binding.traversalRecyclerView.getChildAt(0))
            )
            if (binding.traversalRecyclerView.layoutManager != null) {
                binding.traversalRecyclerView.layoutManager?.scrollToPosition(0)
            }
            binding.alignedRecyclerView.layoutManager?.scrollToPosition(0)
        }
    }
}
