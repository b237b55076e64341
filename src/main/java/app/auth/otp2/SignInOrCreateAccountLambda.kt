package app.auth.otp2

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

/**
 * Tracks a page view for signInOrCreateAccount in the account context; the page's event params are
 * the component's analytics params (ItemDetailsPairsLambda), built when the event is sent.
 */
class SignInOrCreateAccountLambda(
    private val viewModel: SignInComponent
) : Function1<PageEventTracker, Unit> {
    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackPageView(
            pageEnum = PageEnum.signInOrCreateAccount,
            contextName = ContextNames.accountContext,
            block = { subscriber -> subscriber.track(ItemDetailsPairsLambda(viewModel)) }
        )
    }
}
