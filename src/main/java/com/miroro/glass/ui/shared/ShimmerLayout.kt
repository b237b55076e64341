package com.miroro.glass.ui.shared

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.listeners.ShimmerUpdateListener

/**
 * Loading placeholder: a light band sweeps across the children from left to right while the
 * shimmer runs. The band is drawn by a [ShimmerDrawable] over the children.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shimmerDrawable = ShimmerDrawable().apply { callback = this@ShimmerLayout }

    init {
        setWillNotDraw(false)
    }

    fun startShimmer() {
        shimmerDrawable.startShimmer()
    }

    fun stopShimmer() {
        shimmerDrawable.stopShimmer()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shimmerDrawable.setBounds(0, 0, w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        shimmerDrawable.draw(canvas)
    }

    /** The drawable's invalidateSelf redraws this layout. */
    override fun verifyDrawable(who: Drawable): Boolean = super.verifyDrawable(who) || who === shimmerDrawable

    override fun onDetachedFromWindow() {
        shimmerDrawable.cancelShimmer()
        super.onDetachedFromWindow()
    }

    /**
     * The sweeping band. Its animator runs the sweep; each animation frame invalidates the
     * drawable, so its host redraws it at the new position.
     */
    class ShimmerDrawable : Drawable() {
        private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val bandMatrix = Matrix()
        private var bandWidth = 0

        private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SWEEP_MILLIS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(ShimmerUpdateListener(this@ShimmerDrawable))
        }

        fun startShimmer() {
            if (!animator.isStarted) {
                animator.start()
            }
        }

        /** Stops the sweep and clears the band. */
        fun stopShimmer() {
            animator.cancel()
            invalidateSelf()
        }

        internal fun cancelShimmer() {
            animator.cancel()
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            bandWidth = bounds.width() / 3
            bandPaint.shader = LinearGradient(
                0f, 0f, bandWidth.toFloat(), 0f,
                intArrayOf(TRANSPARENT_WHITE, HIGHLIGHT, TRANSPARENT_WHITE),
                null,
                Shader.TileMode.CLAMP,
            )
        }

        override fun draw(canvas: Canvas) {
            if (!animator.isRunning || bandWidth == 0) {
                return
            }
            val progress = animator.animatedValue as Float
            val bounds = bounds
            // The band starts fully left of the bounds and ends fully right of them.
            val offset = bounds.left - bandWidth + progress * (bounds.width() + bandWidth)
            bandMatrix.setTranslate(offset, 0f)
            bandPaint.shader.setLocalMatrix(bandMatrix)
            canvas.drawRect(offset, bounds.top.toFloat(), offset + bandWidth, bounds.bottom.toFloat(), bandPaint)
        }

        override fun setAlpha(alpha: Int) {
            bandPaint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            bandPaint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private companion object {
        const val SWEEP_MILLIS = 1200L
        const val TRANSPARENT_WHITE = 0x00FFFFFF
        const val HIGHLIGHT = 0x99FFFFFF.toInt()
    }
}
