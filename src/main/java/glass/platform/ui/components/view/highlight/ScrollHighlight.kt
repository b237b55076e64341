/*
 * Shows a highlight callout inside a CoordinatorLayout, anchored to a view by id and placed by
 * anchor gravity instead of computed coordinates. createLayoutParams turns the requested side and
 * arrow alignment into anchorGravity and gravity pairs. onShow only adjusts x for NarrowBounce
 * above or below the anchor. getBehavior picks a behavior by scrollMode, and that behavior reacts
 * whenever the anchor changes. The anchor is looked up by id in the parent each time, and
 * attach-state listeners remove the callout once its anchor leaves the window.
 */
package glass.platform.ui.components.view.highlight

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import highlighting.ScrollHighlightMode
import living.design.widget.Callout
import viewutil.KeyboardHelper
import callout.ArrowCallout.ArrowAlignment

internal class ScrollHighlight @JvmOverloads constructor(context: Context) : Highlight(context), CoordinatorLayout.AttachedBehavior {

    var scrollMode: ScrollHighlightMode? = null
    /**
     * Holds the anchor's id from show. Until then it is −1, the same value as View.NO_ID.
     */
    private var anchorId: Int = UNSET_INDEX

    override fun show(anchorView: View, anchorPosition: Callout.Position, bundle: Bundle) {
        // Captured before super.show, so getAnchorView can already find the anchor during that
        // call.
        anchorId = anchorView.id
        super.show(anchorView, anchorPosition, bundle)
        // When the anchor detaches, removal is posted and the layout anchor is cleared, so the
        // CoordinatorLayout stops tracking that view.
        val anchorListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                post {
                    removeFromParent()
                }
                (layoutParams as? CoordinatorLayout.LayoutParams)?.setAnchorId(View.NO_ID)
            }
        }
        anchorView.addOnAttachStateChangeListener(anchorListener)
        // Keeps anchorListener registered only while the highlight is attached. On re-attach it is
        // removed first, so it is never registered twice.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                anchorView.removeOnAttachStateChangeListener(anchorListener)
                anchorView.addOnAttachStateChangeListener(anchorListener)
            }

            override fun onViewDetachedFromWindow(view: View) {
                anchorView.removeOnAttachStateChangeListener(anchorListener)
            }
        })
    }

    override fun onShow() {
        // Leaves the position unchanged when the anchor can't be found.
        val anchorView = getAnchorView() ?: return
        // Example: anchor width 200 and arrowOffset 24 give x −76 for LEFT, 76 for RIGHT and 0
        // otherwise.
        if (config is Highlight.NarrowBounce && (anchorPosition == Callout.Position.BELOW || anchorPosition == Callout.Position.ABOVE)) {
            x = when (arrow) {
                ArrowAlignment.LEFT -> -(anchorView.width / 2 - arrowOffset)
                ArrowAlignment.RIGHT -> anchorView.width / 2 - arrowOffset
                else -> 0
            }.toFloat()
        }
    }

    /**
     * anchorGravity picks the point on the anchor, and gravity picks which side of that point the
     * callout lies on. For ABOVE with a LEFT arrow, the callout sits above the anchor's end edge
     * and extends toward the start.
     */
    override fun createLayoutParams(anchorView: View, anchorPosition: Callout.Position): CoordinatorLayout.LayoutParams {
        return CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setAnchorId(anchorView.id)
            when (anchorPosition) {
                Callout.Position.LEFT -> {
                    anchorGravity = Gravity.START or Gravity.CENTER_VERTICAL
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                Callout.Position.ABOVE -> {
                    val (horizontalAnchorGravity, horizontalGravity) = when (arrow) {
                        ArrowAlignment.LEFT -> Gravity.END to Gravity.START
                        ArrowAlignment.RIGHT -> Gravity.START to Gravity.END
                        else -> Gravity.CENTER_HORIZONTAL to Gravity.CENTER_HORIZONTAL
                    }
                    anchorGravity = horizontalAnchorGravity or Gravity.TOP
                    gravity = horizontalGravity or Gravity.TOP
                }
                Callout.Position.RIGHT -> {
                    anchorGravity = Gravity.END or Gravity.CENTER_VERTICAL
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
                Callout.Position.BELOW -> {
                    val (horizontalAnchorGravity, horizontalGravity) = when (arrow) {
                        ArrowAlignment.LEFT -> Gravity.END to Gravity.START
                        ArrowAlignment.RIGHT -> Gravity.START to Gravity.END
                        else -> Gravity.CENTER_HORIZONTAL to Gravity.CENTER_HORIZONTAL
                    }
                    anchorGravity = horizontalAnchorGravity or Gravity.BOTTOM
                    gravity = horizontalGravity or Gravity.BOTTOM
                }
            }
        }
    }

    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        // SCROLL selects the hiding behavior, and any other value, including null, selects the
        // translating one. CoordinatorLayout reads this when it resolves the layout params, so set
        // scrollMode before the view is added.
        return if (scrollMode == ScrollHighlightMode.SCROLL) {
            HighlightHideBehavior()
        } else {
            HighlightScrollViewBehavior()
        }
    }

    override fun getAnchorView(): View? {
        // Returns null when there is no ViewGroup parent or no view with anchorId.
        return (parent as? ViewGroup)?.findViewById<View>(anchorId)
    }

    override fun onConfigured(config: Highlight.NarrowBounce) {
        this.config = config
    }

    private abstract class HighlightBaseBehavior : CoordinatorLayout.Behavior<View>() {

        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            // The dependency is exactly the view matching the layout anchor id. The casts expect
            // the behavior to be attached only to a ScrollHighlight.
            return ((child as ScrollHighlight).layoutParams as CoordinatorLayout.LayoutParams).anchorId == dependency.id
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            updateHighlight(parent, child as ScrollHighlight, dependency)
            // Returning true reports that the child's position changed.
            return true
        }

        /**
         * Removing the anchor dismisses the highlight.
         */
        override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
            (child as ScrollHighlight).dismiss()
        }

        abstract fun updateHighlight(parent: CoordinatorLayout, child: ScrollHighlight, dependency: View)
    }

    private class HighlightHideBehavior : HighlightBaseBehavior() {

        /**
         * Hides the callout and the keyboard once its top reaches the container's top or its
         * bottom reaches the container's height, and shows it again otherwise.
         */
        override fun updateHighlight(parent: CoordinatorLayout, child: ScrollHighlight, dependency: View) {
            when {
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

    private class HighlightScrollViewBehavior : HighlightBaseBehavior() {

        /**
         * Reused on every call instead of being allocated per change.
         */
        private val anchorLocation = IntArray(2)
        private val containerLocation = IntArray(2)

        override fun updateHighlight(parent: CoordinatorLayout, child: ScrollHighlight, dependency: View) {
            when {
                child.top <= 0 -> {
                    dependency.getLocationOnScreen(anchorLocation)
                    parent.getLocationOnScreen(containerLocation)
                    // diff is the anchor's top measured from the container's top. Example: ABOVE
                    // with measuredHeight 80 and diff 30 gives yOffset 50 and translationY −50.
                    val diff = anchorLocation[1] - containerLocation[1]
                    val yOffset = when (child.anchorPosition) {
                        Callout.Position.ABOVE -> {
                            child.measuredHeight - diff
                        }
                        Callout.Position.BELOW -> {
                            -diff - dependency.height
                        }
                        else -> {
                            child.measuredHeight / 2 - (dependency.height / 2 + diff)
                        }
                    }
                    // A zero offset writes nothing, leaving any earlier translation in place.
                    if (yOffset != 0) {
                        child.container.translationY = -yOffset.toFloat()
                    }
                }
                child.bottom >= parent.height -> {
                    dependency.getLocationOnScreen(anchorLocation)
                    parent.getLocationOnScreen(containerLocation)
                    // diff is the anchor's top measured from the container's bottom. Example:
                    // BELOW with measuredHeight 80, anchor height 40 and diff −100 gives yOffset
                    // 20 and translationY 20.
                    val diff = anchorLocation[1] - containerLocation[1] - parent.height
                    val yOffset = when (child.anchorPosition) {
                        Callout.Position.RIGHT, Callout.Position.LEFT -> {
                            dependency.height / 2 + (child.measuredHeight / 2 + diff)
                        }
                        Callout.Position.ABOVE -> {
                            diff
                        }
                        Callout.Position.BELOW -> {
                            child.measuredHeight + (dependency.height + diff)
                        }
                    }
                    if (yOffset != 0) {
                        child.container.translationY = yOffset.toFloat()
                    }
                }
                else -> {
                    // Inside the container, any translation is cleared, writing only when it isn't
                    // already zero.
                    if (child.container.translationY != 0F) {
                        child.container.translationY = 0F
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Marks anchorId as not yet set.
         */
        private const val UNSET_INDEX = -1
    }
}
