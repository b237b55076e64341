/*
 * Records a callout dismissal in the registered CalloutStore only when the request's priority
 * resolves to OPTIONAL; any other priority returns without touching the store.
 */
package app.inappmessaging

import android.os.Bundle
import app.callout.CalloutStore
import app.message.CalloutPriority
import app.module3.ApiRegistry

suspend fun dismissCallout(request: Bundle, messageId: String, campaignId: String) {
    // Matched by exact enum name; a missing key or a name matching no entry both become OPTIONAL.
    val calloutPriority = request.getString("glass.platform.inappmessaging.messages.CALLOUT_PRIORITY")
        ?.let { priority: String ->
            CalloutPriority.entries
                .firstOrNull { it.name == priority } ?: CalloutPriority.OPTIONAL
        } ?: CalloutPriority.OPTIONAL
    if (calloutPriority == CalloutPriority.OPTIONAL) {
        // An absent extra reads as false, which selects insertCallout; true selects updateCallout.
        val dismissTypeString = request.getBoolean("glass.platform.inappmessaging.messages.CALLOUT_DISMISS_TYPE", false)
        if(dismissTypeString) {
            ApiRegistry.requireApi(CalloutStore::class.java)
                .updateCallout(messageId, campaignId)
        } else {
            ApiRegistry.requireApi(CalloutStore::class.java)
                .insertCallout(messageId, campaignId)
        }
    }
}
