/*
 * Passes while the count returned by CalloutStore's countAndClear for this placement and scope,
 * over the flag-configured window, is below the configured maximum total.
 */
package app.rules

import app.callout.CalloutStore
import app.iam.flags.IamFeatureFlagsHolder
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.rules2.CheckRule

/**
 * Rule: total display frequency in window.
 * Checks: count < maxTotalInWindow
 */
class CalloutTotalInWindowRule(
    private val placementId: String,
    private val scopeKey: String
) : CheckRule, LogTagged {
    private val logger = Logger2("CalloutTotalInWindowRule")

    override val TAG: String
        get() = logger.tag
    
    override suspend fun check(): Boolean {
        val store = ApiRegistry.requireApi(CalloutStore::class.java)

        val windowHours = IamFeatureFlagsHolder.getConfig().getCalloutWindowHours()
        
        // The window length read from config is passed as both of the store call's window
        // arguments, as in the sibling callout rules.
        val count = store.countAndClear(placementId, scopeKey, windowHours, windowHours)
            return count < IamFeatureFlagsHolder.getConfig().getCalloutMaxTotal()
    }
}
