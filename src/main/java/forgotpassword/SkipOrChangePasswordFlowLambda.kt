/*
 * Sets up the page-view subscription for the skip-or-change-password screen, registering only a
 * listener that adds the fragment's analytics pairs.
 */
package forgotpassword

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

internal class SkipOrChangePasswordFlowLambda(
    private val fragment: ForgotSkipOrChangePasswordFragment,
) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener(SkipOrChangePasswordLambda(fragment))
    }
}
