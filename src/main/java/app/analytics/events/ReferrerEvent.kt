package app.analytics.events

/**
 * Where an opened link led ("refDestination"), with the given link properties.
 */
class ReferrerEvent(vararg pairs: Pair<String, Any?>) : AnalyticsEvent("refDestination", *pairs)
