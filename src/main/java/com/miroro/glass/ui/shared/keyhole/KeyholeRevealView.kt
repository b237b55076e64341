/*
 * A full-size overlay that paints a theme-colored fill around a keyhole drawable and hosts a
 * KeyholeCollapsingSpinnerView as its first child. When the spinner reports completion, the
 * spinner is hidden, the keyhole area is cut out of the fill, and the expand and fade animators
 * start and feed their listeners. When the expand ends, the view goes GONE and completionState
 * becomes true. On attach it also pads itself for the system bar insets.
 */
package com.miroro.glass.ui.shared.keyhole

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.miroro.glass.ui.shared.R
import androidx.core.content.ContextCompat
import app.util.lambdas.KeyholeRevealScaleListener
import app.util.lambdas.KeyholeRevealSizeListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger3 as Logger
import viewutil.getThemeColor
import androidx.core.view.WindowInsetsCompat

public class KeyholeRevealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts false and is set true only when the expand animation ends; callers see it read-only
     * through completionState.
     */
    private val completionStateFlow = MutableStateFlow(false)

    public val completionState: StateFlow<Boolean>
        get() = completionStateFlow

    private val keyholePaint = Paint()

    @VisibleForTesting
    internal var keyholeDrawable: Drawable?

    private val bounds = Rect()
    private var appliedTopInset = 0
    private var appliedBottomInset = 0
    private val insetScale = context.resources.getDimensionPixelSize(R.dimen.keyhole_reveal_view_inset_scale) * INSET_PERCENT
    private val offsetScale = context.resources.getDimensionPixelSize(R.dimen.keyhole_reveal_view_inset_scale) * OFFSET_PERCENT
    /**
     * The keyhole's width and height start at the same dimen as the scales above, and onDraw reads
     * them on every frame.
     */
    internal var keyholeWidth = context.resources.getDimensionPixelSize(R.dimen.keyhole_reveal_view_inset_scale)
    internal var keyholeHeight = context.resources.getDimensionPixelSize(R.dimen.keyhole_reveal_view_inset_scale)
    public var offsetY = 0

    /**
     * Dividing by 0.06 makes the target far wider than the screen: a width of 1080 px gives 18000,
     * the end value of expandAnimator.
     */
    private val maxRenderSize = resources.displayMetrics.widthPixels / MAX_RENDER_PERCENT
    internal val expandAnimator = ValueAnimator.ofInt(keyholeWidth, maxRenderSize.toInt())
    internal val fadeAnimator = ValueAnimator.ofFloat(0f, 0.1f)
    /**
     * Returns null when child 0 is not the spinner.
     */
    private val spinnerView: KeyholeCollapsingSpinnerView?
        get() = getChildAt(0) as? KeyholeCollapsingSpinnerView
    @VisibleForTesting
    internal var collapseComplete = false

    init {
        // ViewGroups skip onDraw by default, so the keyhole would never be painted without this.
        setWillNotDraw(false)

        Logger.log(KEYHOLE_TAG, "maxRenderSize: $maxRenderSize (${resources.displayMetrics.widthPixels})")

        keyholePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.getThemeColor(R.attr.keyholeRevealViewColor)
        }

        keyholeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_keyhole_inner)

        expandAnimator.apply {
            duration = 300
            interpolator = AccelerateInterpolator()
            addUpdateListener(KeyholeRevealSizeListener(this@KeyholeRevealView))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    completionStateFlow.value = true
                }
            })
        }
        fadeAnimator.apply {
            duration = 300
            interpolator = AccelerateInterpolator()
            addUpdateListener(KeyholeRevealScaleListener(this@KeyholeRevealView))
        }

        // The spinner is still being assigned, so the lambda reaches it through the child-index
        // getter. collapseComplete is set before the animators start, so the next frame already
        // clips the keyhole.
        val spinnerView =
            KeyholeCollapsingSpinnerView(context) {
                collapseComplete = true
                this@KeyholeRevealView.spinnerView?.visibility = GONE

                expandAnimator.start()
                fadeAnimator.start()
            }

        // Added during construction so it sits at child index 0, where the spinnerView getter
        // looks.
        addView(
            spinnerView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            })
    }

    // Without a display cutout, pads the top by the system bar inset and, if there is no
    // bottom inset, the bottom by twice that amount
    private fun getAdjustedInsets(): IntArray =
        WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
            .run {
                // Type mask 7 is the status, navigation and caption bars (systemBars()).
                val systemBarInsets = getInsets(7)
                val topInset = systemBarInsets.top
                // Example: with no cutout, a top inset of 24 and a bottom inset of 0 give [24,
                // 48], while a bottom inset of 48 gives [24, 0]; a cutout gives [0, 0].
                when (displayCutout) {
                    null -> intArrayOf(
                        topInset,
                        if (systemBarInsets.bottom == 0) topInset * 2 else 0
                    )
                    else -> intArrayOf(0, 0)
                }
            }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Replaces the insets applied on an earlier attach, so reattaching keeps the padding stable.
        val (top, bottom) = getAdjustedInsets()
        // Example: a paddingTop of 34 that included an earlier inset of 24 becomes 34 − 24 + 30 =
        // 40 when the new inset is 30.
        setPadding(
            paddingLeft,
            paddingTop - appliedTopInset + top,
            paddingRight,
            paddingBottom - appliedBottomInset + bottom
        )
        appliedTopInset = top
        appliedBottomInset = bottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both offsets are zero while keyholeHeight equals the dimen. With a dimen of 100 and a
        // height of 200, sizeScaleOffset is 40 − 20 = 20 px down and fineScaleOffset is (int)(3 −
        // 1.5) = 1 px left.
        val sizeScaleOffset = ((keyholeHeight * INSET_PERCENT) - insetScale).toInt()
        val fineScaleOffset = ((keyholeHeight * OFFSET_PERCENT) - offsetScale).toInt()
        bounds.set(
            width / 2 - keyholeWidth / 2 - fineScaleOffset,
            height / 2 - keyholeHeight / 2 + sizeScaleOffset + offsetY,
            width / 2 + keyholeWidth / 2 - fineScaleOffset,
            height / 2 + keyholeHeight / 2 + sizeScaleOffset + offsetY
        )

        // The drawable is painted first, so until collapse completes the fill drawn below covers
        // it.
        keyholeDrawable?.bounds = bounds
        keyholeDrawable?.draw(canvas)

        // Saving before the clip and restoring after keeps the cut-out from clipping the children
        // drawn later.
        canvas.save()

        // After collapse the fill skips the keyhole bounds, so the drawable shows through the
        // hole.
        if (collapseComplete) {
            canvas.clipOutRect(bounds)
        }

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), keyholePaint)

        canvas.restore()
    }

    companion object {
        private const val KEYHOLE_TAG = "KeyholeRevealView"
        private const val INSET_PERCENT = 0.2f
        private const val OFFSET_PERCENT = 0.015f
        private const val MAX_RENDER_PERCENT = 0.06f
    }
}
