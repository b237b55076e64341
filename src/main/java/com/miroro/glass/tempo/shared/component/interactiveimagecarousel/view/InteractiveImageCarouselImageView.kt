/*
 * An image view that ignores the incoming measure specs and sizes itself as a square, based on the
 * screen width minus a margin.
 */
package com.miroro.glass.tempo.shared.component.interactiveimagecarousel.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class InteractiveImageCarouselImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * True for any screen size other than small or normal, such as large or xlarge.
     */
    private val expanded: Boolean
        get() = context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK != Configuration.SCREENLAYOUT_SIZE_SMALL && context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK != Configuration.SCREENLAYOUT_SIZE_NORMAL

    /**
     * The screen width in dp multiplied by density, which gives a pixel count.
     */
    private val widthDp: Int
        get() = (context.resources.configuration.screenWidthDp * context.resources.displayMetrics.density).toInt()

    /**
     * A margin in dp that doublePadding doubles; onMeasure scales it by density.
     */
    private val marginValue: Int
        get() = if (doublePadding) 64 else 32

    var doublePadding: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        if (expanded) {
            // Expanded screens use 45% of the width. For example, 1600 px at density 2 with a 32
            // margin gives 720 − 64 = 656.
            width = (widthDp * 0.45).toInt() - (marginValue * context.resources.displayMetrics.density).toInt()
        } else {
            // Compact screens use the full width. For example, 1080 px at density 3 with
            // doublePadding gives 1080 − 192 = 888.
            width = widthDp - (marginValue * context.resources.displayMetrics.density).toInt()
            setMeasuredDimension(width, height)
        }
        // Width is used for both dimensions, so the view is always square.
        setMeasuredDimension(width, width)
    }
}
