/*
 * Builds a PageConfig whose tracking callback forwards page metadata to the optional observer and
 * then passes both parameter maps to mapsCallback. observe keeps a single listener and replaces
 * any earlier one. release only sets finished.
 */
package analytics.pageview

import androidx.fragment.app.Fragment
import com.miroro.analytics.schema.ContextEnum

class PageViewBuilder(
    target: MetadataDecoder,
    fragment: Fragment,
    context: ContextEnum
) : AbstractPageBuilder(target, fragment, context), PageSubscriber {
    /**
     * Being lateinit, this must be assigned before the first tracked event, or invoking it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapsCallback: (Map<String, Any>, Map<String, Any>?) -> Unit
    private var eventListener: ((AnalyticsPageData) -> Unit)? = null
    var finished = false

    override fun observe(listener: (AnalyticsPageData) -> Unit) {
        eventListener = listener
    }

    override fun release() {
        finished = true
    }

    override fun build(): PageConfig {
        return PageConfig(
            target,
            fragment,
            context,
            ViewSetSupplier(this),
            { builder() },
            { event, params, extraParams ->
                eventListener?.invoke(event)
                mapsCallback(params, extraParams)
            }
        )
    }
}
