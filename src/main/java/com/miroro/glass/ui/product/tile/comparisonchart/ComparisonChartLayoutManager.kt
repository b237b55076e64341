package com.miroro.glass.ui.product.tile.comparisonchart

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid whose every child gets a fixed width derived from the view's inner width, whatever layout
 * params it was created with.
 */
// GridLayoutManager never reads the context given to this constructor, so none is passed.
internal class ComparisonChartLayoutManager(numColumns: Int) : GridLayoutManager(null, numColumns) {

    // Space available for tiles, without the horizontal padding
    private val tileWidthLazy = lazy {
        // Computed once on first use and cached, so a later change in width or padding never
        // updates the tile width; if read before layout, width is 0.
        width - paddingStart - paddingEnd
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            // The cast relies on the grid's default params being GridLayoutManager.LayoutParams.
            applyTileWidth(this as LayoutParams)
        }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return LayoutParams(c, attrs).apply {
            applyTileWidth(this)
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).apply {
            applyTileWidth(this as LayoutParams)
        }
    }

    private fun applyTileWidth(params: LayoutParams) {
        // Fits three and a half tiles in the visible space so the half tile hints at scrolling;
        // e.g. 700 px available gives 200 px per tile.
        params.width = (tileWidthLazy.value / 3.5).toInt()
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }
}
