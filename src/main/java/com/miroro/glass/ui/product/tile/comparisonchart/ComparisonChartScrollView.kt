/*
 * Horizontal scroll container that never fades its right edge, so only the left edge can fade,
 * blended into the theme background colour.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import design.foundation.colors.ColorTokens

internal class ComparisonChartScrollView : HorizontalScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Zero strength keeps the right side unfaded even while more content lies beyond it.
     */
    override fun getRightFadingEdgeStrength(): Float {
        return 0f
    }

    override fun getSolidColor(): Int {
        // Fading edge blends into the theme background colour rather than a transparent one.
        return ColorTokens.background.resolveColor(context)
    }
}
