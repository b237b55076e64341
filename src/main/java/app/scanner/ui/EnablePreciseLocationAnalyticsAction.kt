/*
 * Fills an analytics event for the precise location permission overlay: first the fixed overlay
 * pair, then one pair for each entry in the supplied attributes map.
 */
package app.scanner.ui

import analytics.pageview.EventParamsBuilder

/** Builds the precise location permission overlay event plus the given attributes. */
internal class EnablePreciseLocationAnalyticsAction(
    private val attributesProvider: () -> Map<String, Any?>,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(
            "preciseLocationPermission",
            "overlayName",
        )
        // The attributes are read fresh on each call, and an empty map adds no pairs.
        builder.addPairs(
            *this@EnablePreciseLocationAnalyticsAction.attributesProvider().toList()
                .toTypedArray<kotlin.Pair<String, Any?>>()
        )
    }
}
