/*
 * Saves a shown callout to the CalloutStore via saveWithTtl with the configured
 * calloutWindowHours, but only when the request's priority resolves to OPTIONAL; other priorities
 * save nothing.
 */
package app.inappmessaging

import android.os.Bundle
import app.callout.CalloutStore
import app.iam.flags.IamFeatureFlagsHolder
import app.message.CalloutPriority
import app.module3.ApiRegistry

suspend fun showCallout(
    request: Bundle,
    messageId: String,
    campaignId: String
) {
    // A missing key or a name matching no enum entry both resolve to OPTIONAL.
    val calloutPriority = request.getString("glass.platform.inappmessaging.messages.CALLOUT_PRIORITY")
        ?.let { priority: String ->
            CalloutPriority.entries
                .firstOrNull { it.name == priority } ?: CalloutPriority.OPTIONAL
        } ?: CalloutPriority.OPTIONAL
    if(calloutPriority == CalloutPriority.OPTIONAL) {
        ApiRegistry.requireApi(CalloutStore::class.java).saveWithTtl(messageId, campaignId, IamFeatureFlagsHolder.getConfig().calloutWindowHours)
    }
}
