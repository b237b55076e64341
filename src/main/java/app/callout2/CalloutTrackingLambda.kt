/*
 * Fills event parameters for a callout: a fixed overlay name, the callout id, and then the
 * factory's own analytics attributes.
 */
package app.callout2

import analytics.pageview.EventParamsBuilder

class CalloutTrackingLambda(
    private val message: CalloutMessage,
) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("callout", "overlayName")
        builder.addPair(message.config.calloutId, "calloutId")
        message.config.analyticsAttributes(builder)
    }
}
