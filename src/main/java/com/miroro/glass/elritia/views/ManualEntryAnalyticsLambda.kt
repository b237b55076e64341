/*
 * Analytics listener that spreads every key-value pair from the manual barcode entry fragment's
 * extra attributes into the event parameters.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.EventParamsBuilder

internal class ManualEntryAnalyticsLambda(private val manualEntryFragment : ElriTiaManualBarcodeEntryFragment) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder : EventParamsBuilder) {
        with(ElriTiaManualBarcodeEntryFragment) {
            builder.addPairs(*manualEntryFragment.getExtraAnalyticsAttributes().toList().toTypedArray())
        }
    }
}
