/*
 * Registers the create-account page view with the page tracker for the sign-up form's fragment, as
 * a suspend step. The referral flag is read once from the form's verification token when run()
 * executes.
 */
package app.auth.ui2

import analytics.pageview.PageEventTracker
import analytics.pageview.PageTracker
import analytics.pageview.trackPage
import app.auth.util.ContextNames as SignUpAnalyticsContext
import app.module3.ApiRegistry
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signup.SignUpFormController
import home.ScreenViewModel

class CreateAccountTrackingCoroutine(
    private val presenter: SignUpFormController,
    private val pairs: Array<Pair<String, Any>>
) {
    suspend fun run() {
        val api = ApiRegistry.getPlatformApi(ScreenViewModel::class.java)

        val isReferred = presenter.hasVerificationToken()

        // The callback tags the page with the account context and a ReferralTracker built from the
        // pairs and that captured flag, so later token changes do not reach it.
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(presenter.fragment) { tracker: PageEventTracker ->
            tracker.trackPage(
                PageEnum.createYourWalmartAccount,
                SignUpAnalyticsContext.accountContext,
                ReferralTracker(pairs, isReferred)
            )
        }
    }
}
