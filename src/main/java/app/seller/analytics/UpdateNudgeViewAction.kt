/*
 * Ties a page subscriber to a view and to attribute parameters. It watches the given view first,
 * then observes a MapPropertiesAction that copies every attribute.
 */
package app.seller.analytics

import analytics.pageview.observe
import analytics.pageview.PageSubscriber
import android.view.View

class UpdateNudgeViewAction(
    private val view: View,
    private val attributes: Map<String, String>
) : (PageSubscriber) -> Unit {

    override fun invoke(context: PageSubscriber) {
        context.watch(view)
        context.observe(MapPropertiesAction(attributes))
    }
}
