/*
 * A stateless singleton that fills the four fixed parameters for the don't-ask-again button on the
 * push notification alert.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

object PushCancelTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("pushNotificationsCancel", "moduleName")
        builder.addPair("pushNotificationsAlerts", "moduleType")
        builder.addPair("dontAskAgain", "buttonName")
        builder.addPair("pushNotifications", "sellerPageName")
    }
}
