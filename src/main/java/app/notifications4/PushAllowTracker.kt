/*
 * A stateless singleton that fills the four fixed parameters for the allow button on the push
 * notification alert.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

object PushAllowTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("pushNotificationsAllow", "moduleName")
        builder.addPair("pushNotificationsAlerts", "moduleType")
        builder.addPair("allowNotifications", "buttonName")
        builder.addPair("pushNotifications", "sellerPageName")
    }
}
