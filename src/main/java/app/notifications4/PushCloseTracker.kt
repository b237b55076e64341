/*
 * A stateless singleton that adds module, button and page labels for closing the push notification
 * prompt.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

object PushCloseTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("pushNotificationsClose", "moduleName")
        builder.addPair("close", "buttonName")
        builder.addPair("pushNotifications", "sellerPageName")
    }
}
