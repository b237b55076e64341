/*
 * Records a page view using the fragment's page enum and the account context name. It passes
 * ErrorAnalyticsBinder as the block, which attaches the fragment's attribute pairs.
 */
package auth.error.dialog

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.error.AuthErrorDialogFragment
import analytics.pageview.trackPageView

internal class ErrorAnalyticsTracker(private val fragment: AuthErrorDialogFragment) :
    Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(
            pageEnum = fragment.analytics.pageEnum,
            contextName = ContextNames.accountContext,
            block = ErrorAnalyticsBinder(fragment)
        )
    }
}
