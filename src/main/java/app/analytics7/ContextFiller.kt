/*
 * Writes the quantity-selector callback's context name as "ctx", when present, then its extra
 * pairs into event parameters; nulls add nothing.
 */
package app.analytics7

import analytics.pageview.EventParamsBuilder

internal class ContextFiller(private val state: AnalyticsContext) : (EventParamsBuilder) -> Unit {
    override fun invoke(paramsBuilder: EventParamsBuilder) {
        state.showQuantitySelectorCallback?.context?.let {
            paramsBuilder.addPair(it.name, "ctx")
        }
        paramsBuilder.addPairs(*(state.showQuantitySelectorCallback?.pairs.orEmpty()))
    }
}
