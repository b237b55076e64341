/*
 * Paints a carousel page indicator: a thin rounded track across the full width and a page-wide
 * rounded segment whose left edge is animationProgress. Setting pageCount derives pageWidth and
 * resets the selection. Setting selectedIndex maps a carousel position to a page and starts an
 * animator, handed this view, between the old and new segment edges. onDraw reads pageWidth and
 * animationProgress.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.ui.autoscroll

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.lanvodor.LanvoDorAnimatorListener
import kotlin.math.max

/**
 * Draws a full-width track with one page-sized segment whose left edge is at animationProgress. It is
 * hidden from accessibility services.
 */
class LanvoDorSlideIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val activeColor = resources.getColor(R.color.hero_pov_carousel_active_page_indicator_fill_color, context.theme)
    private val inactiveColor = resources.getColor(R.color.hero_pov_carousel_non_active_page_indicator_fill_color, context.theme)
    private val indicatorHeight = resources.getDimensionPixelSize(R.dimen.hero_pov_carousel_page_indicator_height)
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.hero_pov_carousel_page_indicator_corner_radius)
        .toFloat()
    private val paint = Paint()

    /**
     * Negative counts clamp to 0. The reset goes through selectedIndex's setter, which turns 0
     * into pageCount - 1, and it runs before pageWidth is recomputed.
     */
    var pageCount = 0
        set(value) {
            field = max(value, MIN_PAGE_INDEX)
            selectedIndex = MIN_PAGE_INDEX
            // This is integer division, so a width of 1000 over 3 pages gives 333 px. Before
            // layout the width is 0, so onSizeChanged recomputes the value.
            pageWidth = if (field > 0) (width / field).toFloat() else 0f
            invalidate()
        }

    var selectedIndex = 0
        set(index) {
            val previousIndex = field
            // Positions are offset by one and wrap at both ends: with pageCount 3, position 0 maps
            // to page 2, 1 to 0, 3 to 2 and 4 to 0.
            field = when {
                index < 0 -> MIN_PAGE_INDEX
                index == MIN_PAGE_INDEX -> pageCount - 1
                index == pageCount + 1 -> MIN_PAGE_INDEX
                else -> index - 1
            }

            ValueAnimator.ofFloat(pageWidth * previousIndex, pageWidth * field).apply {
                addUpdateListener(LanvoDorAnimatorListener(this@LanvoDorSlideIndicatorView))
            }.start()

            invalidate()
        }

    private var pageWidth = 0f
    /** Left edge of the page segment, set on each frame of the page animation. */
    @JvmField
    var animationProgress = 0f

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = activeColor

        // The track is half of indicatorHeight thick and centered in it: a height of 8 gives
        // centerY 4 and a half-thickness of 2, so it spans y 2 to 6.
        val centerY = (indicatorHeight / 2).toFloat()
        val height = centerY / 2f
        canvas.drawRoundRect(
            0f,
            centerY - height,
            width.toFloat(),
            centerY + height,
            cornerRadius,
            cornerRadius,
            paint
        )

        paint.color = inactiveColor

        // Drawn after the track so the segment lies on top, and it spans the full measured height.
        canvas.drawRoundRect(
            animationProgress,
            0f,
            animationProgress + pageWidth,
            this.height.toFloat(),
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    /**
     * Height is always indicatorHeight; width is the spec's size whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        setMeasuredDimension(width, indicatorHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        pageWidth = if (pageCount > 0) (width / pageCount).toFloat() else 0f
    }

    companion object {
        private const val MIN_PAGE_INDEX = 0

        /** The first page's index, under the name that the Java animator listener reads. */
        const val DEFAULT_VALUE = MIN_PAGE_INDEX

    }
}
