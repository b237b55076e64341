/*
 * Adds three analytics parameters to an event params builder when invoked: the flow owner's first
 * TAG, the cancelled flag and the first title.
 */
package workflow

import analytics.pageview.EventParamsBuilder

class FlowTags(private val flowOwner: ProfileUiState, private val cancelled: Boolean) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        with(flowOwner) {
            params.addPair(first.TAG, "flow")
            params.addPair(cancelled, "isCancelled")
            params.addPair(first.title, "launchCondition")
        }
    }
}
