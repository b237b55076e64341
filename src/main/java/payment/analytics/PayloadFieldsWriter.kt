/*
 * Copies every map entry into an event params builder as one pair each.
 */
package payment.analytics

import analytics.pageview.EventParamsBuilder

class PayloadFieldsWriter(private val fields: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        // The value is passed first and the key second, the same order as the fixed pairs in
        // PaymentPeriodClickWriter.
        fields.forEach { (k, v) -> builder.addPair(v, k) }
    }
}
