/*
 * Adds only the module name pair for the subscriptions discount module to the builder.
 */
package subscription.analytics

import analytics.pageview.EventParamsBuilder

object SubscriptionsDiscountTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("subscriptionsDiscountModule", "moduleName")
    }
}
