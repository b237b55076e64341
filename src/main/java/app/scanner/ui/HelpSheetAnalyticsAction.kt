/*
 * Copies the help sheet fragment's extra analytics attributes into an event builder, one key-value
 * pair per map entry.
 */
package app.scanner.ui

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.elritia.views.ElriTiaHelpBottomSheetFragment

/**
 * Adds the help sheet's extra analytics attributes to a view event.
 */
internal class HelpSheetAnalyticsAction(
    private val fragment: ElriTiaHelpBottomSheetFragment,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        // Each entry becomes one vararg pair, and an empty map adds nothing to the event.
        builder.addPairs(
            *with(ElriTiaHelpBottomSheetFragment) { fragment.extraAnalyticsAttributes }
                .toList()
                .toTypedArray<kotlin.Pair<String, Any?>>()
        )
    }
}
