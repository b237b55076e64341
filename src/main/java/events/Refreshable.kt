package events

import analytics.pageview.EventParamsBuilder

/**
 * What a module's analytics builder action configures: how the module's attributes are added to
 * an event. Its refresh() puts back the settings that no action configured, so an action such as
 * the paging footer's (app.paging.RefreshAction) leaves the module without attributes.
 */
interface Refreshable : app.callbacks2.Refreshable {
    fun configure(populate: (EventParamsBuilder) -> Unit)
}
