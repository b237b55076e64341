/*
 * Acts as a CoordinatorLayout scrolling-view behavior that moves an anchor frame, looked up by id,
 * off the bottom edge while content is scrolled down at its end, and brings it back on other
 * scrolling. onStartNestedScroll finds and caches the anchor and its current height.
 * onNestedScroll then chooses hide or show from the target's scroll position and delta.
 * visibilityState keeps an animation from being restarted toward the state already reached, and
 * animator holds the running animation so it can be cancelled before the opposite one starts.
 */
package glass.platform.android.components.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * A behavior that slides the anchor view out by its height once the scrolling view
 * cannot scroll down any further, and slides it back when scrolling the other way.
 */
class EnsureContentNotHiddenScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior {
    /**
     * The state starts as visible, so scrolling before the first hide starts no animation.
     */
    private var visibilityState = STATE_VISIBLE

    /**
     * This is a plain field visible within the module. The animation listener receives this
     * behavior instance.
     */
    @JvmField
    internal var animator: ViewPropertyAnimator? = null

    private var anchorHeight = 0
    private var anchorView: FrameLayout? = null

    constructor()

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // The lookup repeats at each scroll start until the anchor is found. An anchor that is
        // still missing leaves the behavior inert for that gesture.
        if (anchorView == null) {
            coordinatorLayout.findViewById<FrameLayout?>(R.id.navigation_bar_as_pane_anchor)
                ?.let { anchorView = it }
        }

        // The height is refreshed on every scroll start, so a resized anchor is translated by its
        // current height.
        anchorView?.let { anchorHeight = it.height }

        // Only a purely vertical nested scroll is accepted, because the equality check rejects
        // combined axes.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        view: View,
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
            view,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        val anchor = anchorView ?: return

        if (target is RecyclerView || target is NestedScrollView) {
            // This branch hides the anchor only when the target is at its bottom (it cannot scroll
            // down) and the gesture moves down. For example, dyConsumed 0 and dyUnconsumed 12 at
            // the end hides it.
            if (!target.canScrollVertically(1) && dyConsumed + dyUnconsumed > 0) {
                if (visibilityState != STATE_HIDDEN) {
                    // Cancelling the previous animation first stops two animations from competing
                    // over translationY.
                    animator?.let {
                        it.cancel()
                        anchor.clearAnimation()
                        animator = null
                    }
                    visibilityState = STATE_HIDDEN
                    animator = anchor.animate()
                        .translationY(anchorHeight.toFloat())
                        .setInterpolator(hideInterpolator)
                        .setDuration(175L)
                        .setListener(BottomSheetAnimationListener(this))
                }
            } else if (dyConsumed + dyUnconsumed != 0) {
                if (visibilityState != STATE_VISIBLE) {
                    animator?.let {
                        it.cancel()
                        anchor.clearAnimation()
                        animator = null
                    }
                    visibilityState = STATE_VISIBLE
                    animator = anchor
                        .animate()
                        .translationY(0f)
                        .setInterpolator(showInterpolator)
                        .setDuration(225L)
                        .setListener(BottomSheetAnimationListener(this))
                }
            }
        }
    }

    companion object {
        private const val STATE_HIDDEN = 1
        private const val STATE_VISIBLE = 2

        /**
         * The interpolators are shared by all instances. Hiding runs for 175 ms and showing for
         * 225 ms.
         */
        private val showInterpolator = LinearOutSlowInInterpolator()
        private val hideInterpolator = FastOutLinearInInterpolator()
    }
}
