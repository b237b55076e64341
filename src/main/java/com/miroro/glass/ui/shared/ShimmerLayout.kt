package com.miroro.glass.ui.shared

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Loading placeholder: a light band sweeps across the children from left to right while the
 * shimmer runs.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bandMatrix = Matrix()
    private var bandWidth = 0
    private var progress = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SWEEP_MILLIS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun startShimmer() {
        if (!animator.isStarted) {
            animator.start()
        }
    }

    fun stopShimmer() {
        animator.cancel()
        progress = 0f
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bandWidth = w / 3
        bandPaint.shader = LinearGradient(
            0f, 0f, bandWidth.toFloat(), 0f,
            intArrayOf(TRANSPARENT_WHITE, HIGHLIGHT, TRANSPARENT_WHITE),
            null,
            Shader.TileMode.CLAMP,
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!animator.isRunning || bandWidth == 0) {
            return
        }
        // The band starts fully left of the view and ends fully right of it.
        val offset = -bandWidth + progress * (width + bandWidth)
        bandMatrix.setTranslate(offset, 0f)
        bandPaint.shader.setLocalMatrix(bandMatrix)
        canvas.drawRect(offset, 0f, offset + bandWidth, height.toFloat(), bandPaint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SWEEP_MILLIS = 1200L
        const val TRANSPARENT_WHITE = 0x00FFFFFF
        const val HIGHLIGHT = 0x99FFFFFF.toInt()
    }
}
