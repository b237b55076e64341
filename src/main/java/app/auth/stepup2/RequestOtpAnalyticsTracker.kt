/*
 * When invoked with a PageEventTracker, records a verify-screen page view in the account context.
 * Its event parameters come from an AnalyticsEventLambda built from the request fragment and 1.
 */
package app.auth.stepup2

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import app.scanner.ui.AnalyticsEventLambda
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import analytics.pageview.trackPageView

class RequestOtpAnalyticsTracker(val fragment: StepUpRequestOtpFragment
) : Function1<PageEventTracker, Unit> {

    override fun invoke(accountTracker: PageEventTracker) {
        accountTracker
            .trackPageView(
                PageEnum.verifyScreen,
                ContextNames.accountContext,
                AnalyticsEventLambda(fragment, 1)
            )
    }

}
