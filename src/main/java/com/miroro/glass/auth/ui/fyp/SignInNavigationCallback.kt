/*
 * Given page data, it tracks the sign-in fragment's page type under the account context, with no
 * extra analytics parameters.
 */
package com.miroro.glass.auth.ui.fyp

import analytics.pageview.AnalyticsPageData
import kotlin.Unit
import app.auth.util.ContextNames

class SignInNavigationCallback(val fragment: SignInOrCreatePasswordFragment) : Function1<AnalyticsPageData, Unit> {
    override fun invoke(pageData: AnalyticsPageData) {
        fragment.trackPage(fragment.pageType, ContextNames.accountContext, arrangeAnalytics = null)
    }
}
