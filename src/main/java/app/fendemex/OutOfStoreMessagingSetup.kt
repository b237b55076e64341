/*
 * When invoked as a function, adds one fixed key-value pair to the given event parameter builder.
 */
package app.fendemex

import analytics.pageview.EventParamsBuilder

public object OutOfStoreMessagingSetup : (EventParamsBuilder) -> Unit {
    public override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("outOfStoreMessaging", "messageText");
    }
}
