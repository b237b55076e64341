package app.notifications4

import analytics.pageview.EventParamsBuilder

class CustomerMessageTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    /**
     * Fixed parameters for the new and unread customer message preference, followed by caller
     * extras, which may repeat any fixed key since they are added afterwards.
     */
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(value = "customerMessagePreferenceClick",   key = "moduleName")
        builder.addPair(value = "customerMessagePreference",        key = "moduleType")
        builder.addPair(value = "newAndUnread",                     key = "buttonName")
        builder.addPair(value = "newAndUnreadClick",                key = "sellerName")

        for ((k,v) in extras) {
            builder.addPair(key = k, value = v)
        }
    }
}
