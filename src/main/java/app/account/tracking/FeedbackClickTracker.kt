/*
 * Fills an event-params builder for a feedback click with three fixed pairs first, then every
 * caller entry as addPair(value, key).
 */
package app.account.tracking

import analytics.pageview.EventParamsBuilder

class FeedbackClickTracker(
    private val properties: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("feedbackClick", "moduleName")
        builder.addPair("feedback", "moduleType")
        builder.addPair("giveFeedbackClick", "name")
        for ((key, value) in properties) builder.addPair(value, key)
    }
}
