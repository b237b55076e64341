/*
 * Fills an event parameter builder for a sort click in the activity feed: three fixed pairs come
 * first, then every caller-supplied attribute.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class ActivityFeedSortEvent(
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("activityFeedSortClick", "moduleName")
        params.addPair("activityFeedSort", "moduleType")
        params.addPair("sortClick", "name")

        // Each map entry is passed value first and key second, the same argument order as the
        // fixed pairs above.
        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
