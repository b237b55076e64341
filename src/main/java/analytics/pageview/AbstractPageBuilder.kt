/*
 * Gathers page-tracking input for a fragment. setListener turns an untyped params block into a map
 * supplier, watch records views in insertion order, and subclasses combine this state into a
 * PageConfig in build.
 */
package analytics.pageview

import android.view.View
import androidx.fragment.app.Fragment
import com.miroro.analytics.schema.ContextEnum

abstract class AbstractPageBuilder(
        val target: MetadataDecoder, val fragment: Fragment, val context: ContextEnum?
) : LayoutWatcher {
    /**
     * Yields an empty map until setListener replaces it.
     */
    var builder: () -> Map<*, *> = { emptyMap<Any?, Any?>() }
    val renderedViews: LinkedHashSet<View> = LinkedHashSet()

    override fun setListener(listener: Function1<*, *>) {
        // The watcher's listener is untyped; what the trackers hand in is a params builder block.
        @Suppress("UNCHECKED_CAST")
        val builder = listener as EventParamsBuilder.() -> Unit
        // Each call runs the block on a fresh EventParamsBuilder, so the map reflects state at
        // call time.
        val wrapped: () -> Map<*, *> = {
            val params = EventParamsBuilder()
            builder.invoke(params)
            params.pairs.toMap()
        }
        this.builder = wrapped
    }

    override fun watch(renderedView: View) {
        renderedViews.add(renderedView)
    }

    abstract fun build(): PageConfig
}
