/*
 * Positions a highlight callout beside an anchor view inside RecyclerView items and ties the
 * callout's lifetime to those lists. show records the anchor. For each view holder, show finds the
 * holder's parent RecyclerView and uses view tags to attach helpers that every highlight on that
 * list shares: one recycler listener that dismisses the highlight when its holder is recycled, and
 * one scroll dispatcher that passes scroll events to each registered highlight and reapplies the
 * stored config. onShow maps the anchor's bounds into the parent's coordinates to set x and y for
 * the chosen side. dismiss undoes each registration, falling back on parentRecyclers when an item
 * view no longer has a list ancestor.
 */
package glass.platform.ui.components.view.highlight

import androidx.core.view.ViewCompat
import androidx.core.view.AccessibilityDelegateCompat
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import highlighting.HighlightCompat
import highlighting.HighlightLayoutListener
import highlighting.HighlightScrollListener
import living.design.widget.Callout
import callout.ArrowCallout.ArrowAlignment
import glass.platform.ui.components.view.highlight.HighlightViewsKt.showWhenReady as applyHighlightState

internal class RecyclerViewHighlight @JvmOverloads constructor(context: Context) : Highlight(context) {

    /**
     * One instance is registered with each list's ScrollDispatcher, so dismiss can remove that
     * same object.
     */
    private val scrollListener = HighlightScrollListener(this)

    private var anchorX = -1
    private var anchorY = -1

    /**
     * Must be set before show. A null value is treated as an empty list.
     */
    var viewHolders: List<RecyclerView.ViewHolder>? = null
    private var anchorView: View? = null

    /**
     * The same instance is added to each parent list and removed again in dismiss.
     */
    internal val layoutChangeListener: View.OnLayoutChangeListener = HighlightLayoutListener(this)

    /**
     * Maps each holder to the list found at show time. dismiss uses it when the item view has left
     * the list, and the deferred layout-listener registration checks it.
     */
    private val parentRecyclers = mutableMapOf<RecyclerView.ViewHolder, RecyclerView>()

    /**
     * Registered only on the first holder's list. Removal is posted, so it runs after the detach
     * callback returns instead of during it.
     */
    private val windowDetachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}

        override fun onViewDetachedFromWindow(view: View) {
            post {
                removeFromParent()
            }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HighlightCompat.insetsFix(this)
        }
    }

    /**
     * For each holder, uses the current ancestor list or else the recorded one. Removes this
     * highlight's scroll listener, window listener, detach-map entry and layout listener. The
     * shared dispatcher and detach listener stay tagged on the list for reuse.
     */
    override fun dismiss() {
        viewHolders.orEmpty().forEach { viewHolder ->
            (viewHolder.itemView.findAncestorOfType<RecyclerView>() ?: parentRecyclers[viewHolder])?.let { parentRecycler ->
                (parentRecycler.getTag(R.id.glass_platform_ui_components_view_highlight_tag_scroll_dispatcher) as? ScrollDispatcher)?.scrollListeners?.remove(scrollListener)
                parentRecycler.removeOnAttachStateChangeListener(windowDetachListener)
                (parentRecycler.getTag(R.id.glass_platform_ui_components_view_highlight_tag_detach_listener) as? RecyclerDetachListener)?.highlightsByHolder?.remove(viewHolder)

                parentRecycler.removeOnLayoutChangeListener(layoutChangeListener)
            }
        }
        // Clearing the map before super.dismiss also cancels any pending doOnNextLayout
        // registration.
        parentRecyclers.clear()
        super.dismiss()
    }

    override fun onShow() {
        // Without a ViewGroup parent, the position is left unchanged.
        val parent = parent as? ViewGroup ?: return
        // An anchor must already be set through show or setAnchorView, otherwise this throws
        // NullPointerException.
        val anchorView = anchorView!!
        val anchorRect = Rect()
        anchorView.getDrawingRect(anchorRect)
        // The drawing rect starts in the anchor's own coordinates and is mapped into the parent's,
        // then shifted by the parent's left and top padding.
        parent.offsetDescendantRectToMyCoords(anchorView, anchorRect)

        anchorRect.offset(-parent.paddingLeft, -parent.paddingTop)

        // Example: rect left 100, right 300, top 400, bottom 480 gives center (200, 440). For LEFT
        // with measured size 150×60, x = 100 − 150 = −50 and y = 440 − 30 = 410.
        val anchorCenterX = (anchorRect.left + anchorRect.right) / 2
        val anchorCenterY = (anchorRect.top + anchorRect.bottom) / 2

        when (anchorPosition) {
            Callout.Position.LEFT -> {
                x = anchorRect.left.toFloat() - measuredWidth
                y = (anchorCenterY - measuredHeight / 2).toFloat()
            }
            Callout.Position.ABOVE -> {
                // RIGHT puts the point arrowOffset in from the callout's left edge over the anchor
                // center, and LEFT puts the point arrowOffset in from its right edge there.
                // Example: left 100, width 200, arrowOffset 24 gives RIGHT x = 176.
                x = when (arrow) {
                    ArrowAlignment.RIGHT -> anchorRect.left + anchorView.width / 2 - arrowOffset
                    ArrowAlignment.LEFT -> anchorRect.right - measuredWidth + (arrowOffset - anchorView.width / 2)
                    else -> anchorCenterX - measuredWidth / 2
                }.toFloat()
                y = anchorRect.top.toFloat() - measuredHeight
            }
            Callout.Position.RIGHT -> {
                // The callout's left edge sits on the anchor's right edge, centered vertically.
                x = anchorRect.right.toFloat()
                y = (anchorCenterY - measuredHeight / 2).toFloat()
            }
            Callout.Position.BELOW -> {
                // Below the anchor, x is only recomputed for NarrowBounce; otherwise the
                // existing x is kept.
                if (config is Highlight.NarrowBounce) {
                    x = when (arrow) {
                        ArrowAlignment.RIGHT -> anchorRect.left + anchorView.width / 2 - arrowOffset
                        ArrowAlignment.LEFT -> anchorRect.right - measuredWidth + (arrowOffset - anchorView.width / 2)
                        else -> anchorCenterX - measuredWidth / 2
                    }.toFloat()
                }
                // The callout's top edge sits on the anchor's bottom edge.
                y = anchorRect.bottom.toFloat()
            }
        }
    }

    override fun show(anchorView: View, anchorPosition: Callout.Position, bundle: Bundle) {
        // The anchor is stored before super.show, so getAnchorView already returns it during that
        // call.
        setAnchorView(anchorView)
        super.show(anchorView, anchorPosition, bundle)
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        (location[0] to location[1]).let { (x, y) ->
            anchorX = x
            anchorY = y
        }

        for ((i, viewHolder) in viewHolders.orEmpty().withIndex()) {
            // Every holder must sit inside a RecyclerView, otherwise show fails here after earlier
            // holders were already registered.
            val recyclerView = viewHolder.itemView.findAncestorOfType<RecyclerView>() ?: throw IllegalArgumentException("No parent RecyclerView found")
            parentRecyclers[viewHolder] = recyclerView
            // One detach listener per list, shared through a tag. It is created and added with
            // addRecyclerListener only the first time.
            var detachListener = recyclerView.getTag(R.id.glass_platform_ui_components_view_highlight_tag_detach_listener) as? RecyclerDetachListener
            if (detachListener == null) {
                detachListener = RecyclerDetachListener(recyclerView)
                recyclerView.setTag(R.id.glass_platform_ui_components_view_highlight_tag_detach_listener, detachListener)
                recyclerView.addRecyclerListener(detachListener)
            }

            detachListener.highlightsByHolder[viewHolder] = this
            // ScrollDispatcher reads the config tag. The payload flag is reset to false here and
            // set to true when recycling dismisses a highlight.
            recyclerView.setTag(R.id.glass_platform_ui_components_view_highlight_tag_config, config)
            recyclerView.setTag(R.id.glass_platform_ui_components_view_highlight_tag_dismiss_on_payload, false)
            // Created once per list with the first registering holder's bindingAdapterPosition,
            // which it keeps for later highlights. setOnScrollChangeListener replaces any other
            // scroll-change listener on that list.
            var scrollDispatcher = recyclerView.getTag(R.id.glass_platform_ui_components_view_highlight_tag_scroll_dispatcher) as? ScrollDispatcher
            if (scrollDispatcher == null) {
                scrollDispatcher = ScrollDispatcher(viewHolder.bindingAdapterPosition)
                recyclerView.setTag(R.id.glass_platform_ui_components_view_highlight_tag_scroll_dispatcher, scrollDispatcher)
                recyclerView.setOnScrollChangeListener(scrollDispatcher)
            }

            scrollDispatcher.scrollListeners.add(scrollListener)

            // Only the first holder's list gets the window detach listener.
            if (i == INITIAL_INDEX) {
                recyclerView.addOnAttachStateChangeListener(windowDetachListener)
            }

            // A list that is already laid out only starts tracking layout changes after its next layout pass
            if (ViewCompat.isAttachedToWindow(recyclerView)) {
                recyclerView.doOnNextLayout {
                    // Skipped when the highlight was dismissed before that pass.
                    if (parentRecyclers.containsKey(viewHolder)) recyclerView.addOnLayoutChangeListener(layoutChangeListener)
                }
            } else {
                recyclerView.addOnLayoutChangeListener(layoutChangeListener)
            }
        }

        // Screen-reader traversal visits the callout after its anchor.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setTraversalAfter(anchorView)
            }
        })
    }

    override fun getAnchorView(): View? {
        return anchorView
    }

    /**
     * Stores the config, rewrites the config tag on each list still found as an ancestor, and
     * applies it at the holder's current position. Holders whose item view has no list ancestor
     * are skipped.
     */
    override fun onConfigured(config: Highlight.NarrowBounce) {
        this.config = config
        viewHolders.orEmpty().forEach { viewHolder ->
            viewHolder.itemView.findAncestorOfType<RecyclerView>()?.let {
                it.setTag(R.id.glass_platform_ui_components_view_highlight_tag_config, config)
                applyHighlightState(it, config, viewHolder.bindingAdapterPosition)
            }
        }
    }

    fun setAnchorView(anchorView: View) {
        this.anchorView = anchorView
    }

    /**
     * The position is fixed when the dispatcher is created and used for every later scroll.
     */
    private class ScrollDispatcher(private val position: Int) : View.OnScrollChangeListener {

        val scrollListeners = mutableSetOf<View.OnScrollChangeListener>()

        override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Only RecyclerView scrolls are forwarded.
            if (view !is RecyclerView) {
                return
            }
            scrollListeners.forEach {
                it.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }

            // The config is reapplied only when a config tag of the expected type is present.
            val config = view.getTag(R.id.glass_platform_ui_components_view_highlight_tag_config) as? Highlight.HighlightConfig
            if (config != null) {
                applyHighlightState(view, config, position)
            }
        }
    }

    /**
     * Maps each holder to at most one highlight, so a later show for the same holder replaces the
     * earlier entry.
     */
    private class RecyclerDetachListener(private val recyclerView: RecyclerView) : RecyclerView.RecyclerListener {

        val highlightsByHolder = mutableMapOf<RecyclerView.ViewHolder, RecyclerViewHighlight>()

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            // The entry is removed before dismiss, so dismiss's own removal finds nothing. The
            // payload flag is set only when a highlight was mapped.
            highlightsByHolder.remove(holder)?.let { highlight ->
                highlight.dismiss()
                recyclerView.setTag(R.id.glass_platform_ui_components_view_highlight_tag_dismiss_on_payload, true)
            }
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
