/*
 * Configures a page subscriber for manual barcode entry by installing ManualEntryAnalyticsLambda
 * for that fragment.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageSubscriber

internal class ManualEntryConfigLambda(private val manualEntryFragment : ElriTiaManualBarcodeEntryFragment) : Function1<PageSubscriber, Unit> {
    override fun invoke(pageSubscriber : PageSubscriber) {
        pageSubscriber.setListener(ManualEntryAnalyticsLambda(manualEntryFragment))
    }
}
