/*
 * Passed as a function, copies the fragment's current customParams pairs into the interaction
 * event's params builder.
 */
package com.miroro.glass.auth.ui.signup

import analytics.pageview.EventParamsBuilder

class CreateAccountInteractionParams(
    private val fragment: CreateAccountFragment,
): Function1<EventParamsBuilder, Unit> {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPairs(*fragment.customParams.toTypedArray())
    }

}
