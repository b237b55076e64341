/*
 * Adds the given analytics pairs, then the referred-user flag, to an event's parameters.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder

class ReferralTracker(
    private val pairs: Array<Pair<String, Any>>,
    private val isReferredUser: Boolean
) : (EventParamsBuilder) -> Unit by {
    it.addPairs(*pairs)
    it.addPair(isReferredUser, "isReferredUser")
}
