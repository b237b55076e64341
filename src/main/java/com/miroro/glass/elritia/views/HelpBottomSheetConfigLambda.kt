/*
 * Configures a page event for the help sheet by attaching a HelpAnalyticsLambda listener bound to
 * the given help fragment.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageEvent

internal class HelpBottomSheetConfigLambda(private val helpFragment : ElriTiaHelpBottomSheetFragment) : Function1<PageEvent, Unit> {
    override fun invoke(pageEvent : PageEvent) {
        pageEvent.setListener(HelpAnalyticsLambda(helpFragment))
    }
}
