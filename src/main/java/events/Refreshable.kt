package events

import analytics.pageview.EventParamsBuilder

/**
 * What a module's analytics builder action configures: how the module's attributes are added to
 * an event.
 */
interface Refreshable {
    fun configure(populate: (EventParamsBuilder) -> Unit)
}
