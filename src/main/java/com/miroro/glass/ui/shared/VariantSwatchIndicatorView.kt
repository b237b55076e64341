/*
 * Draws up to four filled color dots in a row, followed by a number counting the variants that are
 * not drawn. Setting either variant property refreshes the accessibility description and requests
 * a new layout. onMeasure computes the width from the dot count, spacing and count text and takes
 * the height from a theme dimension; it also fills the text bounds that onDraw uses, so drawing
 * relies on a measure pass having run first.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import design.foundation.colors.ColorPalette
import design.foundation.colors.ThemeColors.resolveColor
import app.styledtext.StringsHelper
import viewutil.getThemeDimensionPixelSize
import kotlin.math.max

class VariantSwatchIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val indicatorHeight = context.getThemeDimensionPixelSize(R.attr.wm_jng_tile_variant_indicator_height)
    private val dotSize = context.getThemeDimensionPixelSize(R.attr.wm_jng_tile_variant_dot_size)
    private val dotSpacing = context.getThemeDimensionPixelSize(R.attr.wm_jng_tile_variant_dot_spacing)
    private val dotPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = context.getThemeDimensionPixelSize(R.attr.wm_jng_tile_variant_dot_spacing).toFloat()
        color = resolveColor(context, ColorPalette.black2)
        // The typeface is taken from a throwaway TextView, so the count is drawn in the theme's
        // default text font.
        typeface = TextView(context).typeface
    }
    /**
     * Filled by onMeasure with the count text's bounds; onDraw uses its height to center the text
     * vertically.
     */
    private val textBounds = Rect()

    var variantOverflowCount: Int = 0
        set(value) {
            field = value
            updateContentDescription()
            requestLayout()
        }

    var variantColors: List<Int> = listOf()
        set(value) {
            field = value
            updateContentDescription()
            requestLayout()
        }

    /** Explicit overflow count if set, otherwise the number of colors beyond the four drawn swatches. */
    val overflowCount: Int
        get() = if (variantOverflowCount <= 0) max(0, variantColors.count() - 4) else variantOverflowCount

    private val overflowCountString: String?
        get() = if (overflowCount > 0) "$overflowCount" else null

    /**
     * Each setter already refreshes the description and layout, so these calls repeat that work
     * once more after both values are in place.
     */
    fun setVariants(colors: List<Int> = listOf(), overflowCount: Int = 0) {
        variantColors = colors
        variantOverflowCount = overflowCount
        updateContentDescription()
        requestLayout()
    }

    fun updateContentDescription() {
        // The description carries overflowCount, not the total number of colors; for example, six
        // colors with no explicit count give 2.
        contentDescription = StringsHelper.getFormatted(R.string.wmcp_variant_swatch, "variantCount" to overflowCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The first center sits at half a dot, so the first dot touches the left edge. Each later
        // center moves by dotSize + dotSpacing; with dotSize 8 and spacing 4 the centers are 4,
        // 16, 28 and 40.
        var xOffset = dotSize / 2f
        val yCenter = (height / 2f)

        val dots = variantColors.take(4)
        dots.forEach { color ->
            dotPaint.color = color
            canvas.drawCircle(xOffset, yCenter, dotSize / 2f, dotPaint)
            xOffset += dotSpacing + dotSize
        }

        val text = overflowCountString
        if (text != null) {
            // After the loop, xOffset - dotSize/2 is one spacing past the last dot's right edge.
            // With four dots of size 8 and spacing 4, xOffset is 52, so the text starts at 48. The
            // baseline is moved down by half the text height to center the digits.
            canvas.drawText(text, xOffset - dotSize / 2f, yCenter + textBounds.height() / 2f, this.textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, three colors with dotSize 8 and spacing 4 give 24 + 8 = 32 before the text
        // width is added.
        var width = (variantColors.size * dotSize) + ((variantColors.size - 1) * dotSpacing)
        overflowCountString?.let { overflowCountString ->
            width += (textPaint.measureText(overflowCountString) + dotSpacing).toInt()
            textPaint.getTextBounds(overflowCountString, 0, overflowCountString.length, textBounds)
        }
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 1), resolveSizeAndState(indicatorHeight, heightMeasureSpec, 0))
    }
}
