package app.auth.otp2

import analytics.pageview.PageEventTracker
import androidx.activity.y_2
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

/**
 * Tracks a page view for signInOrCreateAccount in the account context.
 */
class SignInOrCreateAccountLambda(
    private val viewModel: SignInComponent
) : Function1<PageEventTracker, Unit> {
    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackPageView(
            pageEnum = PageEnum.signInOrCreateAccount,
            contextName = ContextNames.accountContext,
            block = y_2(viewModel, 1)
        )
    }
}
