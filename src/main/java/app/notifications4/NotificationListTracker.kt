/*
 * Fills event parameters for a tap on one notifications-list message, combining fixed module,
 * button and page labels with two caller strings.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class NotificationListTracker(

        private val messageText: String,
        private val moduleTitle: String

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("notifcationsListMessageClick", "moduleName")
        builder.addPair("notifcationsListMessage", "moduleType")
        // The message text and module title come from constructor arguments rather than an extras
        // map, each passed in the value slot.
        builder.addPair(messageText, "messageText")
        builder.addPair(moduleTitle, "moduleTitle")
        builder.addPair("notification", "buttonName")
        builder.addPair("notifcationsList", "sellerPageName")
    }
}
