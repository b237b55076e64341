/*
 * Event with action "asyncEvent" that stores name before any extra pairs.
 */
package app.analytics.events

open class AsyncEvent(name: String, vararg pairs: Pair<String, Any?>) :
    AnalyticsEvent("asyncEvent", "name" to name, *pairs)
