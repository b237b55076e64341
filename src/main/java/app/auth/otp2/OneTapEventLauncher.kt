/*
 * Tracks a one-tap sign-in action in the account context with no view, filling its parameters from
 * the given information through ConfigAnalyticsRegistrar.
 */
package app.auth.otp2

import analytics.pageview.PageEventTracker
import app.analytics.info.AnalyticsInformation
import app.auth.util.ContextNames

class OneTapEventLauncher(private val info: AnalyticsInformation) : Function1<PageEventTracker, Unit> {
    public override fun invoke(tracker: PageEventTracker) {
        tracker.trackAction("oneTapSignin", ContextNames.accountContext, null as android.view.View?, ConfigAnalyticsRegistrar(info))
    }
}
