/*
 * Spreads the extra analytics attributes of the no-handlers-found bottom sheet into an event
 * builder as key-value pairs, one per map entry.
 */
package app.scanner.ui

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.elritia.views.ElriTiaNoHandlersFoundBottomSheetFragment

/**
 * Adds the no-handlers-found sheet's extra analytics attributes to an event.
 */
internal class NoHandlersFoundSheetAction(
    private val fragment: ElriTiaNoHandlersFoundBottomSheetFragment,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        // Only the fragment's attributes are added, with no fixed name pair, and an empty map
        // leaves the builder unchanged.
        builder.addPairs(
            *with(ElriTiaNoHandlersFoundBottomSheetFragment) { fragment.extraAnalyticsAttributes }
                .toList()
                .toTypedArray<kotlin.Pair<String, Any?>>()
        )
    }
}
