package glass.platform.android.components.container

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

/**
 * Additionally slides the view back up when an upward scroll is left unconsumed,
 * i.e. the scrolling view has already reached its top.
 */
class FixedHideBottomViewOnScrollBehavior<V : View?> : HideBottomViewOnScrollBehavior<V>() {
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V & Any,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )

        // A negative dyUnconsumed means an upward scroll was left over because the content is
        // already at its top. The view is then slid back to 0 even if the base behavior did not
        // react.
        if (dyUnconsumed < 0 && currentState != STATE_SCROLLED_UP) {
            // Cancelling first keeps a hide animation from overriding this show animation.
            currentAnimator?.let {
                it.cancel()
                child.clearAnimation()
            }
            currentState = STATE_SCROLLED_UP
            currentAnimator = child.animate().translationY(0f)
                .setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .setDuration(225L)
                .setListener(T4.a_2(this))
        }
    }
}
