package app.notifications4

import analytics.pageview.EventParamsBuilder

class NotificationListTracker(

        private val messageText: String,
        private val moduleTitle: String

) : (EventParamsBuilder) -> Unit {

    /**
     * The module values are spelled "notifcations" and must match exactly whatever consumes these
     * events. messageText and moduleTitle are passed through unchanged, so empty strings are sent
     * as they are.
     */
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(value = "notifcationsListMessageClick", key = "moduleName")
        builder.addPair(value = "notifcationsListMessage",      key = "moduleType")
        builder.addPair(value = messageText,                    key = "messageText")
        builder.addPair(value = moduleTitle,                    key = "moduleTitle")
        builder.addPair(value = "notification",                 key = "buttonName")
        builder.addPair(value = "notifcationsList",             key = "sellerPageName")
    }
}
