package living.design.themed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import ui.listeners.SkeletonAnimationListener

/**
 * Loading placeholder: every child is drawn as a rounded grey block whose shade pulses while the
 * skeleton is attached to a window.
 */
open class Skeleton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    val skeletonViews: ArrayList<View> = ArrayList()

    @JvmField
    var cornerRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)

    private val animator: ValueAnimator = ValueAnimator.ofArgb(LIGHT, DARK).apply {
        duration = PULSE_DURATION_MS
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(SkeletonAnimationListener(this@Skeleton))
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.background = GradientDrawable().apply {
            cornerRadius = this@Skeleton.cornerRadius
            setColor(LIGHT)
        }
        skeletonViews.add(child)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        skeletonViews.remove(child)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val LIGHT = 0xFFF2F2F2.toInt()
        const val DARK = 0xFFDADCE0.toInt()
        const val PULSE_DURATION_MS = 800L
    }
}
