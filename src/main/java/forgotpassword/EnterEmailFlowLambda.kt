/*
 * Records a page view for the enter-email screen under the account context. The page comes from
 * the fragment itself, and EnterEmailConfigLambda configures the subscription.
 */
package forgotpassword

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment
import analytics.pageview.trackPageView

internal class EnterEmailFlowLambda(
    private val fragment: ForgotEnterEmailFragment,
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(fragment.getPage(), ContextNames.accountContext,
            block = EnterEmailConfigLambda(fragment)
        )
    }
}
