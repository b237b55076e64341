/*
 * Sets up the page-view subscription for the forgot-password enter-email screen. It observes
 * through AuthFragmentLambda and registers ForgotEnterEmailLambda as the listener.
 */
package forgotpassword

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment

internal class EnterEmailConfigLambda(
    private val fragment: ForgotEnterEmailFragment,
) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.observe(AuthFragmentLambda(fragment, 0))
        subscriber.setListener(ForgotEnterEmailLambda(fragment))
    }
}
