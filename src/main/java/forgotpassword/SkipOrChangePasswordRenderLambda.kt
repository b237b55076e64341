/*
 * Records the sign-in-or-create-new-password page view under the account context, with
 * SkipOrChangePasswordFlowLambda setting up the listener. Unlike the enter-email screen, the page
 * is a fixed enum value.
 */
package forgotpassword

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment
import analytics.pageview.trackPageView

internal class SkipOrChangePasswordRenderLambda(
    private val fragment: ForgotSkipOrChangePasswordFragment,
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.signInOrCreateNewPassword, ContextNames.accountContext,
            block = SkipOrChangePasswordFlowLambda(fragment)
        )
    }
}
