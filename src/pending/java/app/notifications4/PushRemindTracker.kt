package app.notifications4

import analytics.pageview.EventParamsBuilder

object PushRemindTracker : (EventParamsBuilder) -> Unit {

    /**
     * Fixed parameters for the "remind me later" button on the push prompt; it uses the same
     * moduleType as allow and cancel.
     */
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(value = "pushNotificationsRemind",  key = "moduleName")
        builder.addPair(value = "pushNotificationsAlerts",  key = "moduleType")
        builder.addPair(value = "remindMeLater",            key = "buttonName")
        builder.addPair(value = "pushNotifications",        key = "sellerPageName")
    }
}
