package forgotpassword

import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.fyp.ForgotEmailSentFragment

/**
 * Page events of the e-mail-sent screen of the forgot-password flow: its page view, under the
 * account context.
 */
class ForgotEmailSentAnalyticsLambda(private val fragment: ForgotEmailSentFragment) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(fragment.getPage(), ContextNames.accountContext)
    }
}
