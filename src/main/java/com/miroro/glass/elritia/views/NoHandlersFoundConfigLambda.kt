/*
 * Configures a page event for the no-handlers sheet by attaching a NoHandlersFoundAnalyticsLambda
 * bound to the given fragment.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageEvent

internal class NoHandlersFoundConfigLambda(private val noHandlersFragment : ElriTiaNoHandlersFoundBottomSheetFragment) : Function1<PageEvent, Unit> {
    override fun invoke(pageEvent : PageEvent) {
        pageEvent.setListener(NoHandlersFoundAnalyticsLambda(noHandlersFragment))
    }
}
