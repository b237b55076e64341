/*
 * Runs once, on the first layout change of the view it is registered on, and aligns the row at the
 * stored position in two steps. First the aligned list's child is aligned on the left against the
 * aligned container's child at the same index. Then the scrolling list's child is aligned on the
 * right, either at once or after that list's own next layout.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

import android.view.View

class ScrollOffsetLayoutListener(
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
        // Removed first so the work runs only on the first layout change.
        v.removeOnLayoutChangeListener(this)
        chartView.alignViews(
            chartView.binding.alignedRecyclerView.getChildAt(position),
            chartView.binding.alignedContainer.getChildAt(position),
            ComparisonChartView.Side.LEFT,
        )
        chartView.run {
            // Only defers to ChildLayoutListener when the scrolling list still has no settled
            // layout.
            if (binding.scrollingRecyclerView.isLaidOut && !binding.scrollingRecyclerView.isLayoutRequested) {
                alignViews(
                    binding.scrollingRecyclerView.getChildAt(position),
                    binding.alignedContainer.getChildAt(position),
                    ComparisonChartView.Side.RIGHT,
                )
            } else {
                // The added ChildLayoutListener removes itself after one layout, so each deferral
                // yields exactly one right-side alignment.
                binding.scrollingRecyclerView.addOnLayoutChangeListener(
                    ChildLayoutListener(this, position)
                )
            }
        }
    }
}
