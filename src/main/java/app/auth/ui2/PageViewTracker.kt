/*
 * On each page-data callback, ignores the data and records a create-account page view in the
 * account context through the controller's performance tracker.
 */
package app.auth.ui2

import analytics.pageview.AnalyticsPageData
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signup.SignUpFormController

class PageViewTracker(
    private val holder: SignUpFormController
) : (AnalyticsPageData) -> Unit by  {
    holder.performanceTracker.trackPage(PageEnum.createYourWalmartAccount,
        ContextNames.accountContext, null)
}
