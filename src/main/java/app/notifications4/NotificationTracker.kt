/*
 * Sets sellerName to notification, then copies each extras entry into the builder, value first and
 * key second.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class NotificationTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("notification", "sellerName")

        for ((k,v) in extras) {
            builder.addPair(v, k)
        }
    }
}
