/*
 * After the first layout change of the view it is registered on, aligns one row on the right. It
 * pairs the scrolling list's child and the aligned container's child at the same stored index.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

import android.view.View

class ChildLayoutListener(
    private val chartView: ComparisonChartView,
    private val position: Int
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
        // One-shot listener; detaches before handling its first layout change.
        v.removeOnLayoutChangeListener(this)
        chartView.run {
            // getChildAt counts the children currently attached to each view, not adapter
            // positions.
            alignViews(
                binding.scrollingRecyclerView.getChildAt(position),
                binding.alignedContainer.getChildAt(position),
                ComparisonChartView.Side.RIGHT,
            )
        }
    }
}
