/*
 * Keeps a nullable source string in a StateFlow shown to AnalyticsQueue callers. For each deep
 * link it builds a ReferrerEvent describing the destination, the resolved URI and an optional
 * source, then hands it to the platform AnalyticsTracker.
 */
package analytics2

import android.net.Uri
import app.analytics.events.AnalyticsEvent
import app.analytics.events.AnalyticsQueue
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ReferrerEvent
import app.module3.ApiRegistry
import deeplink.LinkPatternProvider
import kotlinx.coroutines.flow.MutableStateFlow

/*
Tracker used for firing ReferrerEvent (refDestination) events
 */
class ReferrerTracker : AnalyticsQueue {

    /**
     * Starts as null and start() resets it to null; nothing in this class writes any other value.
     */
    private val state = MutableStateFlow<String?>(null)

    override fun getFlow() : MutableStateFlow<String?> = state

    override fun start() {
        state.value = null
    }

    override fun getSource() : String? = state.value

    override fun setDeepLinks(destinationUri: Uri, resolvedUri: Uri, sourceUri: Uri?) {
        sourceUri.toString()
        // A destination whose scheme equals the registered link scheme is labelled Client URI; any
        // other scheme is labelled Web URL.
        val source = if (ApiRegistry.requireApi(LinkPatternProvider::class.java).scheme == destinationUri.scheme) {
            "Client URI"
        } else "Web URL"

        val event: AnalyticsEvent = ReferrerEvent(
            "refDestinationFull" to destinationUri.toString(),
            "refDestinationResolved" to resolvedUri.toString(),
            "refDestinationType" to source
        )
        // refSourceFull is added only when a source URI exists, so events without a source lack
        // the key entirely.
        if (sourceUri != null) {
            event.putString("refSourceFull", sourceUri.toString())
        }

        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(event)
    }
}
