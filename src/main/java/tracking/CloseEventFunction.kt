package tracking

import analytics.pageview.EventParamsBuilder

/**
 * Parameters of a tap on a screen's close button: the button name only.
 */
object CloseEventFunction : Function1<EventParamsBuilder, Unit> {

    override fun invoke(eventParams: EventParamsBuilder) {
        // Value first, key second, matching addPair's argument order.
        eventParams.addPair("close", "buttonName")
    }
}
