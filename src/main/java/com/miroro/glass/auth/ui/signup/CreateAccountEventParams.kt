/*
 * Passed as a function, adds each of the fragment's current customParams pairs to the given event
 * params builder.
 */
package com.miroro.glass.auth.ui.signup

import analytics.pageview.EventParamsBuilder

class CreateAccountEventParams(
    private val fragment: CreateAccountFragment,
): Function1<EventParamsBuilder, Unit> {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPairs(*fragment.customParams.toTypedArray())
    }

}
