/*
 * Couples this outer RecyclerView with one inner scrolling view so a single drag moves both.
 * childScrollView finds and weakly caches the inner view, or onNestedScrollAccepted supplies it.
 * For drags on this list, dispatchNestedPreScroll scrolls the inner view by the part of dy beyond
 * its item's offset and reports that as consumed, leaving the rest for this list. For drags that
 * start in the inner view, onNestedPreScroll scrolls this list first until the item reaches the
 * top. fling and canScrollVertically defer to the inner view when one is found.
 */
package glass.platform.tempo.components.widget.ui.view.support

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import glass.platform.tempo.components.widget.internal.view.ContentContainerView
import androidx.core.view.NestedScrollingChild as ChildScrollable
import androidx.core.view.NestedScrollingParent2 as NestedScrollingChildCompat
import scrolllistener.ScrollChangeListener
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * RecyclerView used as the page scroll container. It forwards nested scrolling to a scrolling child found
 * inside a [ContentContainerView], so the page and the inner list scroll together.
 */
class ContentLayoutNestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), NestedScrollingChildCompat {

    /**
     * Held weakly, so this list does not keep a detached inner view alive.
     */
    private var childScrollViewRef: WeakReference<ChildScrollable>? = null

    /**
     * Does nothing, so the cached child set in onNestedScrollAccepted stays after a nested scroll
     * ends.
     */
    override fun onStopNestedScroll(target: View, type: Int) {}

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val offsetConsumed = IntArray(2)
        // The full dx and dy are first offered to this view's own nested scrolling parent as
        // unconsumed distance.
        dispatchNestedScroll(0, 0, dx, dy, offsetInWindow, type, offsetConsumed)
        // With no inner view, nothing is consumed and this list scrolls normally.
        val scrollView = childScrollView ?: return false
        if (dy == 0) {
            return false
        }

        // The containing item is the direct child of this list that holds the inner view; its y is
        // the distance from this list's top.
        val offsetView = findContainingItemView(scrollView) ?: scrollView

        // Scroll the child scroll view and record how much of dy it consumed.
        val dyUnconsumer = Ref.IntRef()
        if (scrollView is RecyclerView) { // RecyclerView to RecyclerView
            val scrollListener = ScrollOffsetListener(dyUnconsumer) // Listener for RecyclerView
            // For positive dy the inner view only gets what exceeds the item's offset, e.g. dy 30
            // with y 10 gives 20, and y 40 gives 0; negative dy passes unchanged.
            val delta = if (dy > 0) (dy - offsetView.y.toInt()).coerceAtLeast(0) else dy
            // The listener is attached only around scrollBy, which reports the move while it runs,
            // so only this step's delta is recorded.
            scrollView.addOnScrollListener(scrollListener)
            scrollView.scrollBy(dx, delta)
            scrollView.removeOnScrollListener(scrollListener)
        } else if (scrollView is NestedScrollView) { // RecyclerView to NestedScrollView
            val scrollListener = ScrollChangeListener(dyUnconsumer)
            val delta = if (dy > 0) (dy - offsetView.y.toInt()).coerceAtLeast(0) else dy
            scrollView.setOnScrollChangeListener(scrollListener)
            scrollView.scrollBy(dx, delta)
            scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        }

        consumed?.let {
            // Only the vertical slot is written; the rest of dy is left for this list.
            it[1] = dyUnconsumer.element
        }

        // True only if the inner view actually moved; a scroll at its limit leaves the delta at 0.
        return dyUnconsumer.element != 0
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val scrollView = childScrollView ?: return super.fling(velocityX, velocityY)

        // The fling goes to the inner list only when it has an onFlingListener, such as a snap
        // helper.
        return if (scrollView is RecyclerView && scrollView.onFlingListener != null) {
            scrollView.fling(velocityX, velocityY)
        } else {
            super.fling(velocityX, velocityY)
        }
    }

    /**
     * Callers see the inner view's limits rather than this list's, whenever an inner view is
     * found.
     */
    override fun canScrollVertically(direction: Int): Boolean =
        childScrollView?.canScrollVertically(direction) ?: super.canScrollVertically(direction)

    /**
     * The inner scrolling view that nested scrolling is forwarded to, or null if there is none.
     */
    internal val childScrollView: View?
        get() {
            // A detached or collected cached view is dropped so the lookup below runs again.
            if (childScrollViewRef?.get() == null || (childScrollViewRef?.get() as? View)?.isAttachedToWindow == false) {
                childScrollViewRef = null
            }

            // Runs only when nothing is cached.
            if (childScrollViewRef?.get() == null) {
                // The search looks through ContentContainerView children, at most one view group
                // level deep, and keeps the first RecyclerView that has nested scrolling enabled.
                outer@ for (i in 0 until childCount) {
                    // A null child inside the index range is treated as an index error.
                    val child = getChildAt(i) ?: throw IndexOutOfBoundsException()
                    if (child is ContentContainerView) {
                        for (j in 0 until child.childCount) {
                            val vpContent = child.getChildAt(j) ?: throw IndexOutOfBoundsException()
                            // look one level deeper when the content is a plain view group
                            if (vpContent is ViewGroup && vpContent !is RecyclerView) {
                                for (k in 0 until vpContent.childCount) {
                                    val vpItem = vpContent.getChildAt(k) ?: throw IndexOutOfBoundsException()
                                    if (vpItem is RecyclerView && vpItem.isNestedScrollingEnabled) {
                                        childScrollViewRef = WeakReference(vpItem)
                                    }
                                    // Stops at the first match, so later candidates are never
                                    // considered.
                                    if (childScrollViewRef != null) break@outer
                                }
                            } else {
                                if (vpContent is RecyclerView && vpContent.isNestedScrollingEnabled) {
                                    childScrollViewRef = WeakReference(vpContent)
                                }
                                if (childScrollViewRef != null) break@outer
                            }
                        }
                    }
                }
            }
            return childScrollViewRef?.get() as? View
        }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // Equality rejects horizontal and combined axes.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int, type: Int) {
        // A target that is not a NestedScrollingChild leaves the cached view as it was.
        if (target is ChildScrollable) {
            childScrollViewRef = WeakReference(target)
        }
    }

    /**
     * Distance the inner view leaves unconsumed after scrolling is not taken up here.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val view: View = findContainingItemView(target) ?: target
        val maxOffset = view.y

        // Upward content drags scroll this list first, e.g. dy 50 with y 30 scrolls 30 and leaves
        // 20 to the target; negative dy scrolls nothing here, and y is truncated to whole pixels.
        val offset = if (dy > 0) min(dy, maxOffset.toInt()) else 0
        scrollBy(0, offset)
        consumed[1] = offset
    }

    companion object {
        const val defaultValue = 0
    }
}
