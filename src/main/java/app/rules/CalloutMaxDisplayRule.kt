/*
 * Passes a callout only while its display count stays below a configured maximum, counting
 * CalloutStore entries for this placement and scope over the flag-configured window.
 */
package app.rules

import app.callout.CalloutStore
import app.iam.flags.IamFeatureFlagsHolder
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.rules2.CheckRule

/**
 * Rule: max display count.
 * Checks: count < maxDisplayCount
 */
class CalloutMaxDisplayRule(
    private val placementId: String,
    private val scopeKey: String
) : CheckRule, LogTagged {
    private val logger = Logger2("CalloutMaxDisplayRule")

    override val TAG: String
        get() = logger.tag
    
    override suspend fun check(): Boolean {
        val store = ApiRegistry.requireApi(CalloutStore::class.java)

        val windowHours = IamFeatureFlagsHolder.getConfig().getCalloutWindowHours()
        
        val count = store.countInWindow(placementId, scopeKey, windowHours, windowHours)
            // Strict comparison: with a maximum of 3, counts 0 through 2 pass and 3 fails.
            return count < IamFeatureFlagsHolder.getConfig().getCalloutMaxDisplay()
    }
}
