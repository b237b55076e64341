/*
 * Reports an itemDetails page view in the lists context with a DynamicRuleLambda callback.
 */
package tracking

import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class ItemDetailsPageTracker(
    val itemName: String,
    val itemId: String,
    val attributes: Map<String, String>
) : Function1<PageEventTracker, Unit> {

    override fun invoke(it: PageEventTracker) {
        // Id 0 selects the branch that casts first to the item name and second to the item id, so
        // the argument order must stay name, id, attributes.
        it.trackPageView(PageEnum.itemDetails, ContextEnum.lists, DynamicRuleLambda(itemName, itemId, attributes, 0))
    }
}
