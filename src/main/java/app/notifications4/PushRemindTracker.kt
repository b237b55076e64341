/*
 * A stateless singleton that fills the four fixed parameters for the remind-me-later button on the
 * push notification alert.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

object PushRemindTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("pushNotificationsRemind", "moduleName")
        builder.addPair("pushNotificationsAlerts", "moduleType")
        builder.addPair("remindMeLater", "buttonName")
        builder.addPair("pushNotifications", "sellerPageName")
    }
}
