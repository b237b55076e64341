/*
 * Sends an orderDetailView action in the order-details context. It passes null for the third
 * argument and an OrderDetailComposeMessageParams callback built from the values and extras.
 */
package accessibility

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum

class OrderDetailViewSender(
    private val values: Map<String, String>,
    private val extras: LinkedHashMap<String, String>
) : (PageEventTracker) -> Unit {

    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackAction(
            "orderDetailView",
            ContextEnum.orderDetails,
            null,
            OrderDetailComposeMessageParams(values, extras)
        )
    }

}
