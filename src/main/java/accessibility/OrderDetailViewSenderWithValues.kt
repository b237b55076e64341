/*
 * Sends the same orderDetailView action as OrderDetailViewSender and differs only in the callback,
 * which is an OrderDetailViewParams built from the values and extras.
 */
package accessibility

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum

class OrderDetailViewSenderWithValues(
    private val values: Map<String, String>,
    private val extras: LinkedHashMap<String, String>
) : (PageEventTracker) -> Unit {

    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackAction(
            "orderDetailView",
            ContextEnum.orderDetails,
            null,
            OrderDetailViewParams(this.values, this.extras)
        )
    }

}
