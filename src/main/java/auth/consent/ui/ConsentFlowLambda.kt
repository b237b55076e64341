/*
 * Tracks a consentToThirdParty page view under the account context. The page-view setup callback
 * is FragmentSetupLambda variant 0, which adds the fragment's custom params and observes page data
 * so that trackPage is called.
 */
package auth.consent.ui

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.consent.Consent3PFragment
import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames

class ConsentFlowLambda(private val fragment: Consent3PFragment) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        // 12 is the default-argument mask for the omitted parameters
        PageEventTracker.PageEventTrackerDefaults.trackPageView(
            tracker,
            PageEnum.consentToThirdParty,
            ContextNames.accountContext,
            FragmentSetupLambda(fragment, 0),
            12
        )
    }
}
