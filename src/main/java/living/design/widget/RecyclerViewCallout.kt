/*
 * Positions a callout beside an anchor view that sits inside RecyclerView items, and keeps it
 * placed while those lists scroll, re-lay out, recycle holders or leave the window. show records
 * the anchor, then for each holder in viewHolders finds its parent RecyclerView, remembers it in
 * parentRecyclers and registers this callout with shared listeners stored as tags on that list, so
 * several callouts can share one RecyclerView. updatePosition computes x and y from the anchor's
 * rect in the parent's coordinates. dismissNow undoes every registration before the base
 * dismissal, and viewHolders must be set before show or dismissNow because both dereference it
 * with !!.
 */
package living.design.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import app.snackbar.CalloutUtils
import app.snackbar.LayoutChangeTranslationListener
import app.snackbar.RecyclerViewUtils
import app.snackbar.ScrollTranslationListener
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import callout.ArrowCallout.ArrowAlignment
import living.design.R
import living.design.widget.Callout.Position
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class RecyclerViewCallout(context: Context) : Callout(context) {

    /**
     * Holders whose parent RecyclerViews are watched; only the first holder's list also gets the
     * detach listener.
     */
    var viewHolders: List<RecyclerView.ViewHolder>? = null

    /**
     * Set by show and returned by getAnchorView, which updatePosition uses, so it is null until
     * show runs.
     */
    private var anchorView: View? = null

    /**
     * Kept as one instance so the object added to each dispatcher in show can be removed by
     * identity in dismissNow.
     */
    @VisibleForTesting
    internal val scrollChangeListener: View.OnScrollChangeListener = ScrollTranslationListener(this)

    internal val layoutChangeListener: View.OnLayoutChangeListener = LayoutChangeTranslationListener(this)

    /**
     * Fallback for dismissNow when a holder's itemView no longer has a RecyclerView ancestor, so
     * listeners can still be removed from the list that show used.
     */
    private val parentRecyclers = LinkedHashMap<RecyclerView.ViewHolder, RecyclerView>()

    private val detachListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        // Dismiss is posted rather than called inline, so it runs after the current detach
        // dispatch has finished.
        override fun onViewDetachedFromWindow(v: View) {
            post { dismiss() }
        }
    }

    /**
     * Used when the list is already laid out at show time: it waits out the next layout pass and
     * only then installs layoutChangeListener.
     */
    private val deferredLayoutListener: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removing itself first makes this one-shot; dismissNow also removes it in case no
            // layout ever happened.
            v.removeOnLayoutChangeListener(this)
            v.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    /**
     * A View holds a single OnScrollChangeListener, so one dispatcher per RecyclerView fans each
     * scroll out to every registered callout; the LinkedHashSet keeps registration order and
     * ignores duplicate adds.
     */
    class ScrollListenerDispatcher : View.OnScrollChangeListener {

        val listeners: LinkedHashSet<View.OnScrollChangeListener> = LinkedHashSet()

        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            listeners.forEach { it.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY) }
        }

    }

    /**
     * One per RecyclerView, installed as its RecyclerListener; each holder maps to at most one
     * callout, so a later show for the same holder replaces the earlier entry.
     */
    class RecycledCalloutListener : RecyclerView.RecyclerListener {
        val callouts: LinkedHashMap<RecyclerView.ViewHolder, RecyclerViewCallout> = LinkedHashMap()

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            // The entry is removed before dismissNow runs, so the second removal inside dismissNow
            // finds nothing.
            callouts.remove(holder)?.let { it.dismissNow() }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= 28) {
            CalloutUtils.setAccessibilityFocus(this)
        }
    }

    override fun dismissNow() {
        // Prefers the holder's current RecyclerView ancestor and falls back to the list recorded
        // in show; holders with neither are skipped.
        viewHolders!!.forEach {
            (RecyclerViewUtils.findAncestorOfType(it.itemView, RecyclerView::class) as RecyclerView? ?: parentRecyclers[it])?.let { recyclerView ->
                val listener = recyclerView.getTag(R.id.design_recyclerview_tag_scroll_listener) as? ScrollListenerDispatcher
                // Only this callout's listener is removed; the dispatcher and recycle listener
                // stay installed for other callouts on the same list.
                listener?.listeners?.remove(scrollChangeListener)
                val recycledCalloutListener = recyclerView.getTag(R.id.design_recyclerview_tag_recycler_listener) as? RecycledCalloutListener
                recycledCalloutListener?.callouts?.remove(it)

                // Both layout listeners are removed because either may be attached, depending on
                // whether the deferred one has already swapped itself out.
                recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
                recyclerView.removeOnLayoutChangeListener(deferredLayoutListener)
                recyclerView.removeOnAttachStateChangeListener(detachListener)
            }
        }
        parentRecyclers.clear()
        super.dismissNow()
    }

    override fun updatePosition() {
        // Requires a ViewGroup parent and a non-null anchor, which holds only after show.
        val parent = this.parent as ViewGroup
        val anchorView = this.getAnchorView()!!
        val rect = Rect()
        anchorView.getDrawingRect(rect)
        // Example: anchor width 100 mapped to left 100, right 200, top 500, bottom 540 gives
        // centerX 150 and centerY 520.
        parent.offsetDescendantRectToMyCoords(anchorView, rect)
        val centerX = (rect.left + rect.right) / 2
        val centerY = (rect.top + rect.bottom) / 2
        when (anchorPosition) {
            Position.LEFT -> {
                x = (rect.left - fixedWidth).toFloat()
                // With centerY 520 and measuredHeight 80, y is 480, centring the callout on the
                // anchor.
                y = (centerY - measuredHeight / 2).toFloat()
            }
            Position.ABOVE -> {
                val newX = when (arrow) {
                    // Puts the arrow, arrowOffset from the callout's left edge, over the anchor's
                    // centre: with arrowOffset 40, x = 100 + (50 - 40) = 110, and 110 + 40 = 150.
                    ArrowAlignment.LEFT -> rect.left + (anchorView.width / 2 - arrowOffset)
                    // Mirrors the LEFT case from the right edge: with fixedWidth 300, x = 200 -
                    // 300 + (40 - 50) = -110, so the arrow at 190 - 40 = 150 meets the centre.
                    ArrowAlignment.RIGHT -> rect.right - fixedWidth + (arrowOffset - anchorView.width / 2)
                    else -> centerX - fixedWidth / 2
                }
                x = newX.toFloat()
                // The callout's bottom edge touches the anchor's top edge.
                y = (rect.top - measuredHeight).toFloat()
            }
            Position.RIGHT -> {
                x = rect.right.toFloat()
                y = (centerY - measuredHeight / 2).toFloat()
            }
            Position.BELOW -> {
                val newX = when (arrow) {
                    ArrowAlignment.LEFT -> rect.left + (anchorView.width / 2 - arrowOffset)
                    ArrowAlignment.RIGHT -> rect.right - fixedWidth + (arrowOffset - anchorView.width / 2)
                    else -> centerX - fixedWidth / 2
                }
                x = newX.toFloat()
                // The callout's top edge touches the anchor's bottom edge.
                y = rect.bottom.toFloat()
            }
        }
    }

    override fun show(anchorView: View, position: Position, snackbar: Bundle?) {
        // Set before the base show so getAnchorView already returns it while that call runs.
        this.anchorView = anchorView
        super.show(anchorView, position, snackbar)

        // Throws IllegalArgumentException for a holder whose itemView has no RecyclerView
        // ancestor.
        viewHolders!!.forEachIndexed { index, viewHolder ->
            val recyclerView = RecyclerViewUtils.findAncestorOfType(viewHolder.itemView, RecyclerView::class) as RecyclerView?
                ?: throw IllegalArgumentException("No parent RecyclerView found")
            parentRecyclers[viewHolder] = recyclerView
            // One RecycledCalloutListener is created lazily per list and kept in a tag, so later
            // callouts on the same RecyclerView reuse it.
            var recycledCalloutListener = recyclerView.getTag(R.id.design_recyclerview_tag_recycler_listener) as? RecycledCalloutListener
            if (recycledCalloutListener == null) {
                recycledCalloutListener = RecycledCalloutListener()
                recyclerView.setTag(R.id.design_recyclerview_tag_recycler_listener, recycledCalloutListener)
                recyclerView.setRecyclerListener(recycledCalloutListener)
            }
            recycledCalloutListener.callouts[viewHolder] = this

            // Same lazy per-list pattern for the scroll dispatcher, since
            // setOnScrollChangeListener keeps only one listener.
            var scrollListener = recyclerView.getTag(R.id.design_recyclerview_tag_scroll_listener) as? ScrollListenerDispatcher
            if (scrollListener == null) {
                scrollListener = ScrollListenerDispatcher()
                recyclerView.setTag(R.id.design_recyclerview_tag_scroll_listener, scrollListener)
                recyclerView.setOnScrollChangeListener(scrollListener)
            }
            scrollListener.listeners.add(scrollChangeListener)

            // The detach listener is added for the first holder only, and it is removed in
            // dismissNow().
            if (index == 0) {
                recyclerView.addOnAttachStateChangeListener(detachListener)
            }
            // An already laid out list defers layout tracking until its next layout; otherwise
            // layoutChangeListener is attached directly so the first layout is handled.
            if (ViewCompat.isLaidOut(recyclerView)) {
                recyclerView.addOnLayoutChangeListener(deferredLayoutListener)
            } else {
                recyclerView.addOnLayoutChangeListener(layoutChangeListener)
            }
        }

        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Screen readers move to the callout right after the anchor view.
                info.setTraversalAfter(anchorView)
            }
        })
    }

    override fun getAnchorView(): View? {
        return anchorView
    }
}
