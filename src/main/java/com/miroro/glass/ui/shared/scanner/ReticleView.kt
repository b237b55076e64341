package com.miroro.glass.ui.shared.scanner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import design.foundation.colors.ColorPalette
import design.foundation.utils.color.ThemedColor

/**
 * The scanner's reticle: an outline that the app.reticle animation listeners move between its
 * hidden rect and its shown rect, and turn while a scan runs. While showing, a tracking rect (the
 * frame of a detected code) takes the place of the shown rect; the show animations clear it.
 */
class ReticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    companion object {
        /** Colour of the reticle's outline. */
        @JvmField
        val RETICLE_COLOR: ThemedColor = ColorPalette.white2
    }

    /** Whether the reticle is drawn at its shown (or tracking) rect rather than its hidden rect. */
    @JvmField
    var isShowing: Boolean = false

    /** Whether the fade-in has run: until then a showing reticle is drawn half transparent. */
    @JvmField
    var isFadedIn: Boolean = false

    @JvmField
    var showRect: RectF = RectF()

    @JvmField
    var hideRect: RectF = RectF()

    /** Turn of the outline around its centre, in degrees. */
    @JvmField
    var rotationAngle: Float = 0f

    /** The running rotation, kept so that a new show does not start a second one. */
    @JvmField
    var rotationAnimator: ValueAnimator? = null

    /** Frame of a detected code, drawn instead of the shown rect while set. */
    var trackingData: RectF? = null
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        color = RETICLE_COLOR.resolveColor(context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = if (isShowing) trackingData ?: showRect else hideRect
        if (rect.isEmpty) return
        paint.alpha = if (isShowing && !isFadedIn) 128 else 255
        val corner = 8 * density
        canvas.save()
        canvas.rotate(rotationAngle, rect.centerX(), rect.centerY())
        canvas.drawRoundRect(rect, corner, corner, paint)
        canvas.restore()
    }
}
