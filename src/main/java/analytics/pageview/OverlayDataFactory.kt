/*
 * Builds a PageConfig for an overlay from the target, fragment and context, with a view-set
 * supplier over itself and a no-op callback.
 */
package analytics.pageview

import androidx.fragment.app.Fragment
import com.miroro.analytics.schema.ContextEnum

class OverlayDataFactory(
    target: MetadataDecoder,
    fragment: Fragment,
    context: ContextEnum?
) : AbstractPageBuilder(target, fragment, context), PageEvent {

    override fun build() = PageConfig(
        target,
        fragment,
        context,
        ViewSetSupplier(this),
        { builder() },
        { _, _, _ -> }
    )
}
