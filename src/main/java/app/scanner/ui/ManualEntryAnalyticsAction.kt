package app.scanner.ui

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.elritia.views.ElriTiaManualBarcodeEntryFragment

/**
 * Adds the manual barcode entry screen's extra analytics attributes to a view event.
 */
internal class ManualEntryAnalyticsAction(
    private val fragment: ElriTiaManualBarcodeEntryFragment,
) : (EventParamsBuilder) -> Unit {
    /**
     * Unlike the other sheets, the attributes come from an instance method, and each entry becomes
     * one key-value pair on the event.
     */
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(
            *fragment
                .getExtraAnalyticsAttributes()
                .toList()
                .toTypedArray<kotlin.Pair<String, Any?>>()
        )
    }
}
