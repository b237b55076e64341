/*
 * Reports an analytics event for each item of a content module once it is at least half visible on
 * screen. setTarget picks what to observe: the RecyclerView found under the host view, if its
 * adapter is a ListAdapter, or else the host view itself when the module payload holds exactly one
 * item. attach hooks one shared scroll listener onto that RecyclerView and its ancestor
 * RecyclerViews, plus a one-shot adapter listener. Scrolls and data refreshes then both lead to
 * dispatchVisible.
 */
package app.ui.impressions

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapters.PagedItemsAdapter
import analytics.modules.AnalyticsDispatcher
import analytics.modules.ListenerAdapter
import analytics.modules.ModuleProductId
import analytics6.ModuleDelegate
import marker2.ContentModule
import app.module3.ApiRegistry
import app.text.isPointVisibleOnScreen
import app.tempo.layout.ContentModuleUtils.findRecyclerView
import app.ui.impressions.ImpressionViews.findTrackerTag
import app.ui.impressions.ImpressionViews.getAncestorRecyclerViews
import app.collections.CollectionIndexer
import tracking.ViewImpressionTracker as ImpressionTracker
import viewutil.addScrollListenerOnce

/**
 * Module is the delegate's type; setTarget and dispatchVisible cast the incoming module to it
 * unchecked.
 */
class ViewportTracker<Module>(
    private val moduleProvider: ModuleDelegate<Module>,
    val hostView: View,
) : ImpressionTracker<Module> {

    /**
     * Scratch buffers reused by every isPointVisibleOnScreen call instead of allocating per check.
     */
    private val visibleRect = Rect()
    private val location = IntArray(2)
    /**
     * Ids already sent; reset and setTarget clear it so items can be reported again.
     */
    private val reported = LinkedHashSet<ModuleProductId>()

    /**
     * A single instance shared by all observed RecyclerViews, so detach can remove it from each of
     * them.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) = dispatchVisible()
    }

    /** Resolves the view to observe and the module it shows, or null while no target is set. */
    private var targetSupplier: () -> Pair<View, Any>? = { null }

    init {
        if (ViewCompat.isAttachedToWindow(hostView))
            attach()
        else
            hostView.addOnAttachStateChangeListener(TrackerOnAttach(hostView, this))
    }

    override fun reset() {
        reported.clear()
        // Dispatch at once so items already on screen are reported again without waiting for a
        // scroll.
        dispatchVisible()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setTarget(module: ContentModule) {
        reported.clear()
        val recyclerView = findRecyclerView(hostView)
        if (recyclerView == null) {
            // Single module detection
            if (moduleProvider.listPayload<Any?>(module as Module).size == 1)
                // The root view becomes the target, and dispatchVisible reports its single item at
                // payload index 0.
                targetSupplier = RootViewSupplier(this, module)
        } else {
            // Only track RecyclerViews backed by a ListAdapter
            if (recyclerView.adapter !is ListAdapter<*, *>) return
            // dispatchVisible reads items from this adapter's currentList or snapshot, hence the
            // ListAdapter check above.
            targetSupplier = RecyclerViewSupplier(recyclerView, module)
        }
    }

    fun attach() {
        // Nothing can be hooked until setTarget has chosen a view.
        val (view, _) = targetSupplier() ?: return
        for (ancestorRv in getAncestorRecyclerViews(view)) {
            // Scrolling any enclosing RecyclerView can move the target on screen; detach resets
            // the same tag id to false.
            addScrollListenerOnce(ancestorRv, R.id.impression_tracker_listener, scrollListener)
        }
        // The PostRefreshAction set here clears itself when it runs, so each attach arms at most
        // one refresh dispatch.
        if (view is RecyclerView) {
            // Track if the RecyclerView that holds the submodule moves.
            addScrollListenerOnce(view, R.id.impression_tracker_listener, scrollListener)
            // Track tracker target if its data changes.
            (view.adapter as? ListenerAdapter)?.let { it.setListener(PostRefreshAction(it, view, this)) }
        }
    }

    override fun detach() {
        val (view, _) = targetSupplier() ?: return
        (view as? RecyclerView)?.adapter?.let {
            // Drops any pending PostRefreshAction.
            if (it is ListenerAdapter) it.setListener(null)
        }
        for (ancestorRv in getAncestorRecyclerViews(view)) {
            ancestorRv.setTag(R.id.impression_tracker_listener, false)
            ancestorRv.removeOnScrollListener(scrollListener)
        }
        if (view is RecyclerView) {
            view.setTag(R.id.impression_tracker_listener, false)
            view.removeOnScrollListener(scrollListener)
        }
    }

    override fun resume() {
        // Hooks the listeners again, since detach removed them.
        attach()
    }

    private fun dispatchVisible() {
        // Without a tracker tag on the host view there is no event name, so nothing is reported.
        val eventName = findTrackerTag(hostView) ?: return
        val (view, target) = targetSupplier() ?: return

        // A view that is not attached to a window cannot be on screen.
        if (!view.isAttachedToWindow) return

        @Suppress("UNCHECKED_CAST")
        val module = target as Module
        // Excluded modules and modules without items report nothing.
        if (!moduleProvider.isEnabled(module) || moduleProvider.listPayload<Any?>(module).isEmpty()) return

        // Each branch yields productId to item for visible items not yet reported; an empty map
        // sends nothing.
        val itemsToTrack: Map<ModuleProductId, Any> = when (view) {
            is RecyclerView -> {
                val adapter = view.adapter as? ListAdapter<*, *> ?: return
                // View holders in the laid out range that are at least half on screen.
                val viewholders = (view.layoutManager as? LinearLayoutManager)?.let { lm ->
                    (lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()).mapNotNull { position ->
                        view.findViewHolderForLayoutPosition(position)?.takeIf {
                            isPointVisibleOnScreen(it.itemView, visibleRect, location, 0.5)
                        }
                    }
                } ?: emptyList()

                buildMap {
                    viewholders.forEach { viewholder ->
                        // Transform viewholders -> data; a position may not have data yet.
                        val position = viewholder.bindingAdapterPosition
                        // getOrNull also covers NO_POSITION: a holder being rebound reports -1,
                        // which yields null and is skipped.
                        val item = (if (adapter is PagedItemsAdapter) adapter.snapshot.items?.getOrNull(position)
                        else adapter.currentList.getOrNull(position)) ?: return@forEach

                        val index = CollectionIndexer.indexOfOrNull(
                            moduleProvider.listPayload<Any?>(module),
                            item
                        )
                        // Both null and -1 mean the adapter item is not in this module's payload.
                        if (index == null || index == -1) return@forEach

                        // For example, payload index 3 gives ModuleProductId(3, formatId(3,
                        // module, item)).
                        val productId = ModuleProductId(index, moduleProvider.formatId(index, module, item))
                        if (productId !in reported)
                            set(productId, item)
                    }
                }
            }
            else -> moduleProvider.listPayload<Any?>(module).getOrNull(0)?.let { item ->
                val productId = ModuleProductId(0, moduleProvider.formatId(0, module, item))
                // The visibility test is short-circuited once the item has been reported.
                if (productId !in reported && isPointVisibleOnScreen(view, visibleRect, location, 0.5))
                    mapOf(productId to item)
                else null
            } ?: mapOf()
        }

        // Marking before sending means each id goes out at most once per reset or setTarget.
        itemsToTrack.forEach { (productId, data) ->
            reported += productId
            // The delegate's attributes are spread as varargs after the product id.
            ApiRegistry.getPlatformApi(AnalyticsDispatcher::class.java).trackClick(
                view,
                eventName,
                productId,
                *moduleProvider.buildAttributes(module, data).toList().toTypedArray()
            )
        }
    }

    /**
     * Called by the adapter after its data refreshes. It unregisters itself first, then posts the
     * dispatch to a later main-thread turn instead of running it inside the adapter callback.
     */
    class PostRefreshAction(
        private val adapter: ListenerAdapter?,
        private val view: View,
        private val tracker: ViewportTracker<*>
    ) : () -> Unit {
        override fun invoke() {
            adapter?.setListener(null)
            view.post {
                tracker.dispatchVisible()
            }
        }
    }
}
