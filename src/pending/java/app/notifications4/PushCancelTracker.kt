package app.notifications4

import analytics.pageview.EventParamsBuilder

/**
 * Fixed parameters for the "don't ask again" button on the push prompt; it shares moduleType with
 * allow and remind.
 */
object PushCancelTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(value = "pushNotificationsCancel",  key = "moduleName")
        builder.addPair(value = "pushNotificationsAlerts",  key = "moduleType")
        builder.addPair(value = "dontAskAgain",             key = "buttonName")
        builder.addPair(value = "pushNotifications",        key = "sellerPageName")
    }
}
