/*
 * Horizontal list that forces every child to one width: the inner width divided by 3.5, so three
 * and a half tiles show at once, whatever layout params the child arrives with. Each time a width
 * is applied, it is also stored in tileWidth, where code holding the view can read it.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ComparisonChartProductRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {

            // Space available for tiles, without the horizontal padding
            private val tileWidthLazy = lazy {
                // The width is read once, at the first params request, so later changes to size or
                // padding do not alter tile widths.
                width - paddingStart - paddingEnd
            }

            override fun isAutoMeasureEnabled(): Boolean {
                return false
            }

            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return super.generateDefaultLayoutParams().apply {
                    applyTileWidth(this)
                }
            }

            override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(c, attrs).apply {
                    applyTileWidth(this)
                }
            }

            override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
                return super.generateLayoutParams(lp).apply {
                    applyTileWidth(this)
                }
            }

            private fun applyTileWidth(params: RecyclerView.LayoutParams) {
                // For a 1080 px view with 16 px padding on each side, (1080 - 32) / 3.5 = 299.4,
                // which is truncated to 299.
                params.width = (tileWidthLazy.value / 3.5).toInt()
                tileWidth = params.width
            }
        }
        setItemViewCacheSize(4)
    }

    var tileWidth = 0
}
