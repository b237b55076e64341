package forgotpassword

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment
import handlers.CarrierSelectionHandler
import handlers.PageViewCallback
import analytics.pageview.trackPageView

/** Configures the ForgotPassword page tracker. */
class ForgotPasswordViewSetup(val fragment: ForgotPasswordFragment) :
    (PageEventTracker) -> Unit {
    @Override
    override fun invoke(tracker: PageEventTracker) {
        val f = fragment
        // Registers the page view and tap tracking for continue, change and sign-in; the continue
        // and change events reuse the fragment's shared params.
        tracker.trackPageView(PageEnum.forgotYourPassword,
            ContextNames.accountContext,
            PageViewCallback(f, 1))
        tracker.trackTap(f.binding.submitButton, "continue", ForgotPasswordContinueAction(f))
        tracker.trackTap(f.binding.switchButton, "change", ForgotPasswordChangeAction(f))
        // The sign-in tap uses CarrierSelectionHandler with variant 1 rather than a params
        // builder.
        tracker.trackTap(f.binding.navButton, "signIn", CarrierSelectionHandler(f, 1))
    }
}
