/*
 * On each call, copies the stored pairs into an array and spreads them into the builder's
 * addPairs.
 */
package app.dorreria.ui

import analytics.pageview.EventParamsBuilder

class ArgsBuilderAction(private val pairs: List<Pair<String, Any?>>) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*pairs.toTypedArray())
    }
}
