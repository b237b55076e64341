/*
 * Reports page shown and hidden to PageVisibilityTracker for a view tagged with a PageConfig,
 * based on the fragment lifecycle and whether the fragment view lies inside a view pager. Pages
 * outside a pager are shown from the STARTED state. Pages inside a pager are shown from RESUMED
 * and hidden on pause or detach. Until the config is tracked, a global layout listener calls
 * trackOnLayout. Listeners added in onStart and onResume are removed in onStop and onPause.
 */
package analytics.pageview

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ViewPageTracker(private val view: View): PageVisibilityObserver(), ViewTreeObserver.OnGlobalLayoutListener {
    override fun getTracker(): PageConfig? =
        PageViews.getPageInfoTag(view)

    /**
     * This guards the global layout listener against double add or remove across onStart, attach,
     * detach and onStop.
     */
    private var layoutRegistered = false

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(attachedView: View) {
            if (layoutRegistered) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this@ViewPageTracker)
                layoutRegistered = false
            }
        }

        override fun onViewAttachedToWindow(attachedView: View) {
            val info = PageViews.getPageInfoTag(view)
            // The listener is re-registered on re-attach only while the config is not yet tracked.
            if (info != null && !layoutRegistered && !info.isTracked) {
                view.viewTreeObserver.addOnGlobalLayoutListener(this@ViewPageTracker)
                layoutRegistered = true
            }
        }
    }

    private val startListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(attachedView: View) {}

        // Re-attaching the fragment view re-reports pages that are outside a pager.
        override fun onViewAttachedToWindow(attachedView: View) = runIfNotTracked { info ->
            PageVisibilityTracker.onPageShown(info, view)
        }
    }

    private val resumeListener = object : View.OnAttachStateChangeListener {
        // Pages inside a pager are hidden when the fragment view detaches and shown again when it
        // re-attaches.
        override fun onViewDetachedFromWindow(attachedView: View) = runIfTracked(ViewPageTrackerDetachAction)
        override fun onViewAttachedToWindow(attachedView: View) = runIfTracked { info ->
            PageVisibilityTracker.onPageShown(info, view)
        }
    }

    private fun runIfNotTracked(action: (PageConfig) -> Unit) {
        PageViews.getPageInfoTag(view)?.also { pageInfo ->
            val fragment = pageInfo.fragment
            val fragmentView = fragment.view

            // This needs the fragment view attached and at least STARTED. Pages inside a pager are
            // excluded here because runIfTracked covers them.
            if(fragmentView != null && fragmentView.isAttachedToWindow && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (PageVisibilityTracker.findViewPager(fragmentView) == null) {
                    action(pageInfo)
                }
            }
        }
    }

    private fun runIfTracked(action: (PageConfig) -> Unit) {
        PageViews.getPageInfoTag(view)?.also { pageInfo ->
            val fragment = pageInfo.fragment
            val fragmentView = fragment.view

            // This mirrors runIfNotTracked, but requires RESUMED and requires the view to be
            // inside a pager.
            if(fragmentView != null && fragmentView.isAttachedToWindow && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (PageVisibilityTracker.findViewPager(fragmentView) != null) {
                    action(pageInfo)
                }
            }
        }
    }

    object ViewPageTrackerDetachAction: (PageConfig) -> Unit {
        override fun invoke(pageInfo: PageConfig) {
            PageVisibilityTracker.onPageHidden(pageInfo)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // The page is hidden before the resume listener is removed.
        runIfTracked(ClearPageViewAction)
        PageViews.getPageInfoTag(view)?.also {
            it.fragment.view?.removeOnAttachStateChangeListener(resumeListener)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        PageViews.getPageInfoTag(view)?.also {
            it.fragment.view?.addOnAttachStateChangeListener(resumeListener)
        }

        runIfTracked { info ->
            PageVisibilityTracker.onPageShown(info, view)
        }
    }

    override fun onGlobalLayout() {
        PageViews.findPageInfo(view)?.also { pageInfo ->
            PageVisibilityTracker.trackOnLayout(pageInfo, view)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // attachListener goes on the tracked view, while startListener goes on the fragment's
        // view.
        view.addOnAttachStateChangeListener(attachListener)
        PageViews.getPageInfoTag(view)?.also {
            it.fragment.view?.addOnAttachStateChangeListener(startListener)
            if (!layoutRegistered && !it.isTracked) {
                view.viewTreeObserver.addOnGlobalLayoutListener(this)
                layoutRegistered = true
            }
        }

        runIfNotTracked { info ->
            PageVisibilityTracker.onPageShown(info, view)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        view.removeOnAttachStateChangeListener(attachListener)
        PageViews.getPageInfoTag(view)?.also {
            it.fragment.view?.removeOnAttachStateChangeListener(startListener)
        }

        if (layoutRegistered) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            layoutRegistered = false
        }
        // The parent's onStop runs after all local listeners are removed.
        super.onStop(owner)
    }
}
