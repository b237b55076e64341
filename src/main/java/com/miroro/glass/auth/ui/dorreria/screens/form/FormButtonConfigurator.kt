/*
 * Copies the caller's argument pairs into an event parameter builder, then adds one fixed pair
 * after them.
 */
package com.miroro.glass.auth.ui.dorreria.screens.form

import analytics.pageview.EventParamsBuilder

class FormButtonConfigurator(
    private val args: Array<Pair<String, Any?>>
) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPairs(*args)
        eventParamsBuilder.addPair("secondary", "buttonType")
    }
}
