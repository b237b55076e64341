/*
 * Fills event params for a payment period button click: fixed module, type and page values, the
 * clicked button name, then any extra fields.
 */
package payment.analytics

import analytics.pageview.EventParamsBuilder

class PaymentPeriodClickWriter(
        private val buttonName: String,
        private val extraFields: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {

        //Required fields
        builder.apply {
            // These four pairs are always written before the extra fields. A repeated name among
            // the extras is added after them, and its effect depends on the builder.
            addPair("paymentPeriodClick", "moduleName")
            addPair("paymentPeriod", "moduleType")
            addPair(buttonName, "buttonName")
            addPair("paymentPeriodList", "sellerPageName")
        }

        //Optional fields
        extraFields.forEach { (k, v)  ->
            builder.addPair(v, k)
        }
    }
}
