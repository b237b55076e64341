/*
 * Adds one fixed pair, "help" then "name", to an event-params builder.
 */
package app.account.tracking

import analytics.pageview.EventParamsBuilder

object HelpNameApplier : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("help", "name")
    }
}
