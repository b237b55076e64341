/*
 * Rejects while any tracked overlay is a required callout, and otherwise defers to the
 * AllInSetRule check built over the CALLOUT, BOTTOM_SHEET and DIALOG types.
 */
package app.rules

import app.callout2.MessageType
import app.callout2.CalloutBundles
import app.message.CalloutPriority
import app.module3.ApiRegistry
import app.fendefen.OverlayTracker
import app.state.pair.ComponentPair
import logging.LogTagged
import logging.Logger2

internal class RequiredCalloutShowRule : AllInSetRule(
    setOf(MessageType.CALLOUT, MessageType.BOTTOM_SHEET, MessageType.DIALOG),
), LogTagged {

    private val logger = Logger2("RequiredCalloutShowRule")

    override val TAG get() = logger.tag

    override suspend fun evaluate(items: List<MessageType>?): Boolean {
        // if there is a required callout on screen, treat that as an active message
        ApiRegistry.requireApi(OverlayTracker::class.java).overlays.toList().forEach {
            // Overlays that are not a ComponentPair carry no bundle and are skipped.
            val pair = it.get() as? ComponentPair ?: return@forEach
            val bundle = pair.properties
            val isRequiredCallout = CalloutBundles.getDisplayType(bundle) == MessageType.CALLOUT
                    && CalloutBundles.getPriority(bundle) == CalloutPriority.REQUIRED

            if (isRequiredCallout) {
                // This is a non-local return from the forEach lambda: it ends evaluate at once, so
                // super.evaluate is never reached.
                return false
            }
        }

        return super.evaluate(items)
    }
}
