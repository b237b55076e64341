/*
 * Tracks an order-details page view in the order-details context, with null third and fourth
 * arguments. The last argument, an OrderDetailsBuilderAction, sets the OrderDetailsEvent listener
 * on the subscriber it is given.
 */
package accessibility

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class  OrderDetailsPageTracker(private val values: Map<String, String>, private val extras: Map<String, String>) :
    (PageEventTracker) -> Unit {

    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackPageView(
            PageEnum.orderDetails,
            ContextEnum.orderDetails,
            null,
            null,
            OrderDetailsBuilderAction(values, extras)
        )
    }

}
