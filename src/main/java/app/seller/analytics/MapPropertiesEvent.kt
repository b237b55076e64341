/*
 * Copies every attribute entry into the builder, value before key, with no fixed pairs, so an
 * empty map leaves the builder untouched.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class MapPropertiesEvent(
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
