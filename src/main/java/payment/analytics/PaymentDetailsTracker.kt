/*
 * Tracks a page view in the lists context and passes a PayloadBlockWriter. That writer installs a
 * PayloadFieldsWriter, which copies the fields into the event params.
 */
package payment.analytics

import analytics.pageview.PageEventTracker

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

/**
 * Captures a paymentDetails page view block
 */
class PaymentDetailsTracker(private val fields: Map<String, String>): (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.paymentDetails, ContextEnum.lists, PayloadBlockWriter(fields))
    }
}
