/*
 * Tracks the fragment's page again in the account context whenever invoked, ignoring the page data
 * passed in.
 */
package com.miroro.glass.auth.ui.dorreria.screens.base

import analytics.pageview.AnalyticsPageData
import app.auth.util.ContextNames

class ScreenRetryHandler(
    private val fragment: BaseCohortFormFragment
) : (AnalyticsPageData) -> Unit {
    override fun invoke(params: AnalyticsPageData) {
        fragment.trackPage(fragment.pageType, ContextNames.accountContext, null)
    }
}
