/*
 * Default analytics lambda for callouts; it adds no event parameters.
 */
package app.message

import analytics.pageview.EventParamsBuilder

internal val NoOpAnalyticsCallback: EventParamsBuilder.() -> Unit = {}
