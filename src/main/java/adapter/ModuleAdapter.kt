package adapter

import analytics6.ModuleDelegate
import androidx.recyclerview.widget.RecyclerView
import app.state.ContentModuleAdapter
import app.state.ContentModuleDiffCallback
import glass.platform.tempo.components.widget.adapter.support.SavedStateAdapter
import marker2.ContentModule
import tracking.AnalyticsAdapter

/**
 * The module list adapter of the render engine: it shows content modules through the delegates
 * registered in [delegatesRegistry], keeps row states across instance state (SavedStateAdapter)
 * and tracks module view events per delegate.
 */
open class ModuleAdapter(
    val delegatesRegistry: ContentModuleAdapter<ContentModule> = ContentModuleAdapter(),
) : SavedStateAdapter<ContentModule>(ContentModuleDiffCallback(), delegatesRegistry), AnalyticsAdapter {

    /**
     * Observers of the row at a module position, told the position and whether its row is now
     * attached (visible) or detached.
     */
    val positionVisibilityObservers = HashMap<Int, (Int, Boolean) -> Unit>()

    /** One view tracker per delegate, so a module is reported once for as long as this adapter lives. */
    private val trackers = HashMap<ModuleDelegate<*>, AnalyticsAdapter.ModuleViewTracker>()

    /**
     * Replaces the list; [commitCallback] runs once the new list is committed. A null list
     * clears the adapter.
     */
    fun submitList(list: List<ContentModule>?, commitCallback: (() -> Unit)?) {
        setItems(list, commitCallback?.let { callback -> Runnable { callback() } })
    }

    @Suppress("UNCHECKED_CAST")
    override fun trackerFor(module: ContentModule): AnalyticsAdapter.ModuleViewTracker? {
        val position = items?.indexOf(module) ?: -1
        if (position == -1) return null
        val delegate = delegatesRegistry.getDelegateForViewType(getItemViewType(position))
            as? ModuleDelegate<ContentModule> ?: return null
        return trackers.getOrPut(delegate) { AnalyticsAdapter.ModuleViewTracker(delegate) }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        notifyVisibility(holder, true)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        notifyVisibility(holder, false)
    }

    private fun notifyVisibility(holder: RecyclerView.ViewHolder, isVisible: Boolean) {
        val position = holder.bindingAdapterPosition
        positionVisibilityObservers[position]?.invoke(position, isVisible)
    }
}
