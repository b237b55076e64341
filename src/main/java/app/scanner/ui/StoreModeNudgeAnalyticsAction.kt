package app.scanner.ui

import analytics.pageview.EventParamsBuilder

/**
 * Builds the store mode nudge event: the module name plus the footer's attributes.
 */
internal class StoreModeNudgeAnalyticsAction(
    private val attributesProvider: () -> Map<String, Any?>,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        // Added before the provider's attributes, so it is always present.
        builder.addPair(
            "storeModeScannerNudge",
            "moduleName",
        )
        builder.addPairs(
            *this@StoreModeNudgeAnalyticsAction.attributesProvider().toList()
                .toTypedArray<kotlin.Pair<String, Any?>>()
        )
    }
}
