/*
 * Passes only when CalloutStore's countAndTrim reports no entries for this placement and scope
 * within the flag-configured window, so any single earlier display blocks the callout.
 */
package app.rules

import app.callout.CalloutStore
import app.iam.flags.IamFeatureFlagsHolder
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.rules2.CheckRule

/**
 * Rule: page-based display limiting.
 * Checks: count == 0
 */
class CalloutPageDisplayedRule(
    private val placementId: String,
    private val scopeKey: String
) : CheckRule, LogTagged {
    private val logger = Logger2("CalloutPageDisplayedRule")

    override val TAG: String
        get() = logger.tag
    
    override suspend fun check(): Boolean {
        val store = ApiRegistry.requireApi(CalloutStore::class.java)

        val windowHours = IamFeatureFlagsHolder.getConfig().getCalloutWindowHours()
        
        val count = store.countAndTrim(placementId, scopeKey, windowHours, windowHours)
            // A count of 1 or more fails; only exactly zero lets the callout show.
            return count == 0
    }
}
