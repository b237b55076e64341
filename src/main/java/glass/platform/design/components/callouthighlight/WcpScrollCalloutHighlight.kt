package glass.platform.design.components.callouthighlight

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import viewutil.KeyboardHelper

/**
 * Class that represents a Callout Highlight UI element
 * A basic CalloutHighlight consists of an Arrow Callout component with a TextView as the main content.
 * It can be presented as a simple text view with an arrow to a static UI element, or togheter with a Primary or Secondary button.
 */
class WcpScrollCalloutHighlight(context: Context) : BaseWcpCalloutHighlight(context),
    CoordinatorLayout.AttachedBehavior {

    /**
     * The id of the View this should be linked with.
     */
    var targetViewId: Int = View.NO_ID

    /**
     * Resolved on every read through the parent, so this is null when detached or when no sibling
     * has targetViewId.
     */
    override val targetView: View?
        get() = (parent as? ViewGroup)?.findViewById<View>(targetViewId)

    /**
     * A new behavior instance is returned on each call.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        return CalloutScrollViewBehavior()
    }

    /**
     * A behavior that hides the callout when the linked UI Element is not visible.
     */
    class CalloutHideBehavior : CalloutBaseBehavior() {
        override fun updatePosition(
            parent: CoordinatorLayout,
            child: WcpScrollCalloutHighlight,
            dependency: View
        ) {
            when {
                // Hidden while its top edge is at or above the parent's top, or its bottom reaches
                // the parent's bottom.
                child.top <= 0 -> {
                    child.visibility = View.INVISIBLE
                    KeyboardHelper.hideKeyboard(dependency)
                }
                child.bottom >= parent.height -> {
                    child.visibility = View.INVISIBLE
                    KeyboardHelper.hideKeyboard(dependency)
                }
                else -> {
                    child.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A behavior that translates the callout's container to keep it next to the linked view
     * when the callout reaches the top or bottom edge of the layout.
     */
    class CalloutScrollViewBehavior : CalloutBaseBehavior() {

        /**
         * Reused buffers for screen coordinates, avoiding allocation on every dependency change.
         */
        val viewLocation = IntArray(2)
        val layoutLocation = IntArray(2)
        override fun updatePosition(
            parent: CoordinatorLayout,
            child: WcpScrollCalloutHighlight,
            dependency: View
        ) {
            val top = child.top
            when {
                top <= 0 -> {
                    dependency.getLocationOnScreen(viewLocation)
                    parent.getLocationOnScreen(layoutLocation)
                    // Vertical distance of the target from the top of the coordinator, e.g. target
                    // at y 500 and parent at y 200 gives 300.
                    val viewToLayoutOffset = viewLocation[1] - layoutLocation[1]
                    // The translation depends on the ordinal of the arrow position.
                    val targetTopTranslation = when (child.arrowPosition.ordinal) {
                        // With a 100 px callout, 40 px target and offset 300, this gives 50 - (20
                        // + 300) = -270, applied as +270.
                        0, 2 -> child.measuredHeight / 2 - (dependency.height / 2 + viewToLayoutOffset)
                        1 -> child.measuredHeight - viewToLayoutOffset
                        3 -> -viewToLayoutOffset - dependency.height
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A zero translation is skipped and the existing value is kept.
                    if (targetTopTranslation != 0) {
                        child.container.translationY = -targetTopTranslation.toFloat()
                    }
                }
                child.bottom >= parent.height -> {
                    dependency.getLocationOnScreen(viewLocation)
                    parent.getLocationOnScreen(layoutLocation)
                    // Offset measured from the parent's bottom edge, so it is negative while the
                    // target lies above that edge.
                    val viewToLayoutOffset = viewLocation[1] - layoutLocation[1] - parent.height
                    val targetBottomTranslation = when (child.arrowPosition.ordinal) {
                        0, 2 -> child.measuredHeight / 2 + viewToLayoutOffset + dependency.height / 2
                        1 -> viewToLayoutOffset
                        3 -> dependency.height + viewToLayoutOffset + child.measuredHeight
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (0 != targetBottomTranslation) {
                        child.container.translationY = targetBottomTranslation.toFloat()
                    }
                }
                // Once away from both edges, any leftover shift is reset so the container returns
                // to its laid-out place.
                child.container.translationY != 0.0f -> {
                    child.container.translationY = 0.0f
                }
            }
        }
    }

    abstract class CalloutBaseBehavior : CoordinatorLayout.Behavior<View>() {
        /**
         * The callout depends on the view its layout params are anchored to.
         */
        final override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            // Depends only on the view whose id matches the anchor id in this child's
            // CoordinatorLayout params; the child must be a WcpScrollCalloutHighlight or the cast
            // throws.
            return (child as WcpScrollCalloutHighlight).let {
                (it.layoutParams as CoordinatorLayout.LayoutParams).anchorId == dependency.id
            }
        }

        /**
         * A dependency was changed, update the child's position based on it.
         */
        final override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: View,
            dependency: View
        ): Boolean {
            updatePosition(parent, child as WcpScrollCalloutHighlight, dependency)
            // Always reports a change so the coordinator treats the child as possibly moved.
            return true
        }

        /**
         * Dismisses the WcpScrollCalloutHighlight.
         */
        final override fun onDependentViewRemoved(
            parent: CoordinatorLayout,
            child: View,
            dependency: View
        ) {
            (child as WcpScrollCalloutHighlight).dismiss()
        }

        /**
         * A dependency was changed, update it's position with specific criteria.
         * @param parent the CoordinatorLayout of the Behavior
         * @param highlight the child that is using this behavior
         * @param dependency this is the target view that [WcpScrollCalloutHighlight] is tied to.
         */
        abstract fun updatePosition(
            parent: CoordinatorLayout,
            highlight: WcpScrollCalloutHighlight,
            dependency: View
        )

    }


}
