/*
 * Reports analytics when an overlay is shown. It looks for an in-app message id in a fragment's
 * arguments or a component pair's properties, and sends an iamShown event with the overlay's
 * collected properties when that id is non-empty. It then sends an overlayConflict event listing
 * every live tracked overlay when the tracker holds two or more references.
 */
package app.fendefen

import android.os.BaseBundle
import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.callout2.MarketingMessage
import app.module3.ApiRegistry
import app.state.pair.ComponentPair

public class OverlayShownTracker(val shownOverlay: Any?, val state: OverlayTracker) {
    public fun invoke() {
        val overlay = shownOverlay
        // Stays null for any other overlay type, or when the id key is absent, which skips the
        // iamShown event.
        var bundle: BaseBundle? = null
        if (overlay is Fragment) {
            val arguments = overlay.arguments
            if (arguments != null && arguments.containsKey("glass.platform.inappmessaging.messages.ID")) {
                bundle = arguments
            }
        } else if (overlay is ComponentPair) {
            val properties = overlay.properties
            if (properties.containsKey("glass.platform.inappmessaging.messages.ID")) {
                bundle = properties
            }
        } else if (overlay is MarketingMessage) {
            // Reading a marketing message overlay's bundle always fails.
            throw NullPointerException()
        }

        if (bundle != null) {
            val messageId = bundle.getString("glass.platform.inappmessaging.messages.ID")
            if (!messageId.isNullOrEmpty()) {
                val properties = OverlayTracker.collectProperties(overlay, false).toList().toTypedArray()
                val iamShown = AsyncEvent("iamShown", *properties)
                ApiRegistry.getApi(AnalyticsTracker::class.java).track(iamShown)
            }
        }

        val liveOverlays = state.overlays.mapNotNull { it.get() }
        // The check counts every reference, including cleared ones, while the event lists only
        // live overlays, so it can report fewer than two.
        if (state.overlays.size >= 2) {
            val overlayProperties = liveOverlays.map { OverlayTracker.collectProperties(it, true) }
            ApiRegistry.getApi(AnalyticsTracker::class.java)
                .track(AsyncEvent("overlayConflict", "overlays" to overlayProperties))
        }
    }
}
