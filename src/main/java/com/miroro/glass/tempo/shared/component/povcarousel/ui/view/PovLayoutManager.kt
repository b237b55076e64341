/*
 * Lays cards out horizontally and gives every card one width computed from the RecyclerView's own
 * width. getAvailableWidth subtracts padding and card-size spacing and scales by the card size
 * factor. measureChildWithMargins measures each child at exactly that width, with its height
 * capped by the remaining vertical space. It skips measuring when the child's current size already
 * fits the new specs.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.ui.view

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import tile.PovCarouselModel

class PovLayoutManager(context: android.content.Context) :
    androidx.recyclerview.widget.LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    private val spacing =
        context.resources.getDimension(R.dimen.pov_carousel_content_spacing)
            .toDouble()
    /**
     * cardSize sets both the spacing subtracted and the scale factor.
     */
    val cardSize = PovCarouselModel.CardSize.MEDIUM
    private val tempRect = Rect()

    fun getAvailableWidth(): Int {
        val totalSpacing = when (cardSize) {
            PovCarouselModel.CardSize.LARGE -> spacing * 2.0
            PovCarouselModel.CardSize.MEDIUM -> spacing
        }
        // Example: width 1080, paddings 24 each and MEDIUM spacing 32 leave 1000, which is
        // multiplied by the factor and truncated by toInt; before layout width is 0, so the result
        // can be negative.
        val width = (width - paddingStart - paddingEnd - totalSpacing) * cardSize.factor
        return width.toInt()
    }

    /**
     * Returns true when the view's current size can be kept. Only a positive desiredSize, an
     * explicit pixel size, must match exactly; for example AT_MOST 500 accepts a view 400 tall.
     */
    fun isMeasureSpecCompatible(viewSize: Int, measureSpec: Int, desiredSize: Int): Boolean {
        val specMode = android.view.View.MeasureSpec.getMode(measureSpec)
        val specSize = android.view.View.MeasureSpec.getSize(measureSpec)
        if (desiredSize > 0 && viewSize != desiredSize) {
            return false
        }
        return when (specMode) {
            android.view.View.MeasureSpec.UNSPECIFIED -> true
            android.view.View.MeasureSpec.AT_MOST -> specSize >= viewSize
            android.view.View.MeasureSpec.EXACTLY -> specSize == viewSize
            else -> false
        }
    }

    // Measures a child at exactly the available card width
    override fun measureChildWithMargins(child: android.view.View, widthUsed: Int, heightUsed: Int) {
        // Fills tempRect with the decoration insets, here the gutter offsets.
        calculateItemDecorationsForChild(child, tempRect)
        val width = getAvailableWidth()
        val lp = child.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams

        // Computed from the child's margins and decoration insets; the heightUsed argument is not
        // used.
        val heightUsed = lp.topMargin + lp.bottomMargin + tempRect.top + tempRect.bottom
        val height = height - paddingTop - paddingBottom - heightUsed

        val hMode = android.view.View.MeasureSpec.EXACTLY
        // A bounded parent yields AT_MOST, so the card wraps its content up to the remaining
        // height; an unbounded parent leaves it unconstrained.
        val vMode = when (heightMode) {
            android.view.View.MeasureSpec.AT_MOST, android.view.View.MeasureSpec.EXACTLY -> android.view.View.MeasureSpec.AT_MOST
            else -> android.view.View.MeasureSpec.UNSPECIFIED
        }

        val widthSpec = android.view.View.MeasureSpec.makeMeasureSpec(width, hMode)
        val heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(height, vMode)

        // Example: a child already 1000 wide under EXACTLY 1000 and 400 tall under AT_MOST 600
        // with WRAP_CONTENT is not measured again.
        val measure =
            child.isLayoutRequested || !isMeasureSpecCompatible(child.width, widthSpec, width)
                    || !isMeasureSpecCompatible(child.height, heightSpec, lp.height)

        if (measure) {
            child.measure(widthSpec, heightSpec)
        }
    }
}
