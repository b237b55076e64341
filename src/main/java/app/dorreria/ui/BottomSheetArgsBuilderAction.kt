/*
 * Behaves the same as ArgsBuilderAction: each call spreads the stored pairs into the given
 * builder's addPairs.
 */
package app.dorreria.ui

import analytics.pageview.EventParamsBuilder

class BottomSheetArgsBuilderAction(private val pairs: List<Pair<String, Any?>>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*pairs.toTypedArray())
    }
}
