/*
 * Lambda that takes a PageEventTracker and registers the reset-options page view plus tap tracking
 * on three buttons of the bound fragment.
 */
package forgotpassword

import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView

class ResetOptionsBindLambda(val fragment: ForgotResetOptionsFragment) :
    Lambda<Unit>(1), Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        // The page view passes a ResetOptionsFragmentLambda with kind 0 as its parameter block.
        tracker.trackPageView(
            PageEnum.forgotYourPassword,
            ContextNames.accountContext,
            block = ResetOptionsFragmentLambda(fragment, 0)
        )
        tracker.trackTap(fragment.binding.continueButton, "continue", LoginContextBuilder(fragment))
        tracker.trackTap(
            fragment.binding.navButton,
            "signIn",
            LoginContextBuilder(fragment)
        )
        // The back button's tap is labelled "change" and takes its parameters from
        // buildAnalyticsParams. The continue and navigation taps each get their own new
        // LoginContextBuilder.
        tracker.trackTap(
            fragment.binding.backButton,
            "change"
        ) {
            it.addPairs(*ForgotResetOptionsFragment.buildAnalyticsParams(fragment))
        }
    }
}
