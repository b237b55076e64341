/*
 * Analytics listener for the no-handlers sheet that adds the on-screen message and then every
 * extra attribute pair from the fragment to the event parameters.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.EventParamsBuilder

internal class NoHandlersFoundAnalyticsLambda(private val noHandlersFragment : ElriTiaNoHandlersFoundBottomSheetFragment) :
        Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder : EventParamsBuilder) {
        with(ElriTiaNoHandlersFoundBottomSheetFragment) {
            // The message is the title and subtitle texts joined by one space; for example, "Not
            // found" and "Retry" give "Not found Retry".
            builder.addPair(
                    "${noHandlersFragment.noHandlersBinding.title.text} ${noHandlersFragment.noHandlersBinding.subtitle.text}", "messageText"
            )
            builder.addPairs(
                    *noHandlersFragment.extraAnalyticsAttributes.toList().toTypedArray()
            )
        }
    }
}
