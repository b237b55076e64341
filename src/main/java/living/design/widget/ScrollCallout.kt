/*
 * Shows a callout inside a CoordinatorLayout, tied to its anchor view by id through the layout
 * params, and keeps it usable while the anchor scrolls. createLayoutParams sets the anchor id and
 * gravities so CoordinatorLayout places the callout beside the anchor. The behavior from
 * getBehavior runs on every anchor change, either shifting the callout's container once the
 * callout reaches the parent's top or bottom edge, or hiding it there. show wires attach listeners
 * so the callout is dismissed when the anchor leaves the window, and getAnchorView looks the
 * anchor up by anchorViewId on every call.
 */
package living.design.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.snackbar.ScrollBehavior
import app.util.CalloutViews
import callout.ArrowCallout.ArrowAlignment
import living.design.widget.Callout.Position

class ScrollCallout(context: Context) : Callout(context), CoordinatorLayout.AttachedBehavior {

    /**
     * Set only by show; getAnchorView relies on it to find the anchor again.
     */
    var anchorViewId: Int = 0
        private set

    /**
     * Adapter position of the anchor's item when the anchor scrolls inside a list; -1
     * (RecyclerView.NO_POSITION) for an anchor that is not a list item.
     */
    var scrollPosition: Int = -1

    /**
     * Wires the CoordinatorLayout dependency so subclasses supply only syncWithAnchor, which runs
     * on every change of the anchor; the casts require a ScrollCallout child with
     * CoordinatorLayout.LayoutParams.
     */
    abstract class CalloutBaseBehavior : CoordinatorLayout.Behavior<View>() {
        abstract fun syncWithAnchor(parent: CoordinatorLayout, callout: ScrollCallout, dependency: View?)

        /**
         * The callout depends on the view its layout params are anchored to.
         */
        final override fun layoutDependsOn(parent: CoordinatorLayout, callout: View, dependency: View): Boolean {
            // Matches only the view whose id equals the anchor id stored in the callout's layout
            // params.
            return ((callout as ScrollCallout).layoutParams as CoordinatorLayout.LayoutParams).anchorId == dependency.id
        }

        final override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            syncWithAnchor(parent, child as ScrollCallout, dependency)
            // Returning true reports that the child's position changed.
            return true
        }

        final override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
            (child as ScrollCallout).dismissNow()
        }
    }

    class CalloutScrollViewBehavior : CalloutBaseBehavior() {

        /**
         * Reused on every callback to avoid allocations; index 1 holds the on-screen y.
         */
        private val viewLocation: IntArray = IntArray(2)
        private val layoutLocation: IntArray = IntArray(2)

        override fun syncWithAnchor(parent: CoordinatorLayout, callout: ScrollCallout, dependency: View?) {
            // Top case: offset is the anchor's top below the parent's top. For ABOVE with
            // measuredHeight 100 and offset 40, translationY is 60, so the container moves up 60
            // and, with the callout's top at 0, its bottom lands at 40 on the anchor's top.
            if (callout.top <= 0) {
                dependency!!.getLocationOnScreen(viewLocation)
                parent.getLocationOnScreen(layoutLocation)
                val offset = viewLocation[1] - layoutLocation[1]
                val translationY = when (callout.anchorPosition) {
                    Position.LEFT,
                    Position.RIGHT -> callout.measuredHeight / 2 - (dependency.height / 2 + offset)
                    Position.ABOVE -> callout.measuredHeight - offset
                    // Example: an anchor 80 px above the parent with height 50 gives 80 - 50 = 30,
                    // lifting the container to -30, the anchor's bottom.
                    Position.BELOW -> -offset - dependency.height
                }
                if (translationY != 0) {
                    callout.container.translationY = -translationY.toFloat()
                }
            } else if (callout.bottom >= parent.height) {
                dependency!!.getLocationOnScreen(viewLocation)
                parent.getLocationOnScreen(layoutLocation)
                val offset = viewLocation[1] - layoutLocation[1] - parent.height
                val translationY = when (callout.anchorPosition) {
                    Position.LEFT,
                    Position.RIGHT -> offset + callout.measuredHeight / 2 + dependency.height / 2
                    Position.ABOVE -> offset
                    Position.BELOW -> offset + callout.measuredHeight + dependency.height
                }
                if (translationY != 0) {
                    callout.container.translationY = translationY.toFloat()
                }
            } else {
                // Inside both edges the shift is undone, written only when it is not already zero.
                if (callout.container.translationY != 0f) {
                    callout.container.translationY = 0f
                }
            }
        }
    }

    class CalloutHideBehavior : CalloutBaseBehavior() {
        /**
         * INVISIBLE keeps the callout's layout space; CalloutViews is notified with the anchor on
         * every change while the callout touches an edge.
         */
        override fun syncWithAnchor(parent: CoordinatorLayout, callout: ScrollCallout, dependency: View?) {
            if (callout.top <= 0) {
                callout.visibility = View.INVISIBLE
                CalloutViews.onCalloutHidden(dependency!!)
            } else if (callout.bottom >= parent.height) {
                callout.visibility = View.INVISIBLE
                CalloutViews.onCalloutHidden(dependency!!)
            } else {
                callout.visibility = View.VISIBLE
            }
        }
    }

    var scrollBehavior: ScrollBehavior? = null

    /**
     * A new behavior instance is returned on each call.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        // A scrollBehavior of ScrollBehavior.SCROLL selects hiding. Any other value, including null,
        // selects shifting.
        return if (scrollBehavior == ScrollBehavior.SCROLL) {
            CalloutHideBehavior()
        } else {
            CalloutScrollViewBehavior()
        }
    }

    override fun createLayoutParams(anchorView: View, position: Position): CoordinatorLayout.LayoutParams {
        val params = CoordinatorLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.setAnchorId(anchorView.id)
        // anchorGravity picks the point on the anchor and gravity picks which way from that point
        // the callout extends.
        when (position) {
            Position.ABOVE -> {
                val (anchorGravity, gravity) = when (arrow) {
                    // A LEFT arrow starts the callout at the anchor's start edge and runs it towards
                    // the end; updatePosition then moves the arrow over the anchor's centre.
                    ArrowAlignment.LEFT -> (Gravity.TOP or Gravity.START) to (Gravity.TOP or Gravity.END)
                    // Mirror of the LEFT case: starts at the anchor's end edge and runs towards
                    // the start.
                    ArrowAlignment.RIGHT -> (Gravity.TOP or Gravity.END) to (Gravity.TOP or Gravity.START)
                    else -> (Gravity.TOP or Gravity.CENTER_HORIZONTAL) to (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                }
                params.anchorGravity = anchorGravity
                params.gravity = gravity
            }
            Position.LEFT -> {
                // Starts at the anchor's start edge and extends towards the start, so the callout
                // sits beside it, vertically centred.
                params.anchorGravity = Gravity.CENTER_VERTICAL or Gravity.START
                params.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }
            Position.RIGHT -> {
                // Mirror of LEFT: the callout extends past the anchor's end edge.
                params.anchorGravity = Gravity.CENTER_VERTICAL or Gravity.END
                params.gravity = Gravity.CENTER_VERTICAL or Gravity.END
            }
            Position.BELOW -> {
                // Same arrow choices as ABOVE, but at the anchor's bottom edge, so the callout
                // hangs beneath it.
                val (anchorGravity, gravity) = when (arrow) {
                    ArrowAlignment.LEFT -> (Gravity.BOTTOM or Gravity.START) to (Gravity.BOTTOM or Gravity.END)
                    ArrowAlignment.RIGHT -> (Gravity.BOTTOM or Gravity.END) to (Gravity.BOTTOM or Gravity.START)
                    else -> (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL) to (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                }
                params.anchorGravity = anchorGravity
                params.gravity = gravity
            }
        }
        return params
    }

    override fun updatePosition() {
        // Does nothing when the anchor cannot be found in the current parent.
        val anchor = this.getAnchorView() ?: return
        val offset = anchor.width / 2
        when (arrow) {
            // Example: anchor width 100 and arrowOffset 24 give 50 - 24 = 26, so the arrow sits at
            // 26 + 24 = 50 from the anchor's start, its centre; RIGHT gives -26. A centred arrow
            // needs no shift.
            ArrowAlignment.LEFT -> translationX = (offset - arrowOffset).toFloat()
            ArrowAlignment.RIGHT -> translationX = (arrowOffset - offset).toFloat()
            else -> {}
        }
    }

    override fun show(anchorView: View, position: Position, snackbar: Bundle?) {
        // Stored before the base show so getAnchorView can find the anchor while that call runs.
        anchorViewId = anchorView.id
        super.show(anchorView, position, snackbar)
        val anchorListener = object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // Besides the posted dismiss, clearing the anchor id stops CoordinatorLayout from
                // tying the callout to a view that has left the window.
                post { dismiss() }
                (layoutParams as CoordinatorLayout.LayoutParams).setAnchorId(View.NO_ID)
            }
        }
        anchorView.addOnAttachStateChangeListener(anchorListener)
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing before adding keeps a single registration across repeated attaches.
                anchorView.removeOnAttachStateChangeListener(anchorListener)
                anchorView.addOnAttachStateChangeListener(anchorListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // While the callout is detached, the anchor holds no listener that refers to it.
                anchorView.removeOnAttachStateChangeListener(anchorListener)
            }
        })
    }

    override fun getAnchorView(): View? {
        // Returns null when the parent is not a ViewGroup or no view has anchorViewId.
        val anchorParent = this.parent as? ViewGroup
        return anchorParent?.findViewById(anchorViewId)
    }
}
