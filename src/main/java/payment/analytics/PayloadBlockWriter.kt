/*
 * When invoked, sets a PayloadFieldsWriter over the given fields as the subscriber's listener.
 */
package payment.analytics

import analytics.pageview.PageSubscriber

class PayloadBlockWriter(private val fields: Map<String, String>): (PageSubscriber) -> Unit {

    override fun invoke(subscriber: PageSubscriber) {
        PayloadFieldsWriter(fields).let(subscriber::setListener)
    }
}
