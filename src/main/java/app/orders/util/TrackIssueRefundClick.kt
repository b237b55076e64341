/*
 * Adds fixed issue-refund button, module name and module type pairs. Each caller entry follows in
 * the order the LinkedHashMap keeps, value before key.
 */
package app.orders.util

import analytics.pageview.EventParamsBuilder

class TrackIssueRefundClick(private val entries: LinkedHashMap<String, Any?>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("issueRefund", "buttonName")
            addPair("returnItemIssueRefundClick", "moduleName")
            addPair("returnItemIssueRefund", "moduleType")
            entries.forEach { (key, value) ->
                addPair(value, key)
            }
        }
    }
}
