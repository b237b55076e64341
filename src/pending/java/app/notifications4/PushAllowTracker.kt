package app.notifications4

import analytics.pageview.EventParamsBuilder

/**
 * Fills the fixed parameters for the "allow notifications" button on the push prompt; nothing here
 * varies between calls.
 */
object PushAllowTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(value = "pushNotificationsAllow",   key = "moduleName")
        builder.addPair(value = "pushNotificationsAlerts",  key = "moduleType")
        builder.addPair(value = "allowNotifications",       key = "buttonName")
        builder.addPair(value = "pushNotifications",        key = "sellerPageName")
    }
}
