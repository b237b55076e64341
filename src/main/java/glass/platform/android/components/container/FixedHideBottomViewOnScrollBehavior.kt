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
        if (dyUnconsumed < 0 && !isScrolledUp) {
            // slideUp cancels a running hide animation first, so it cannot override this show
            // animation, and records the scrolled-up state in the base behavior.
            slideUp(child)
        }
    }
}
