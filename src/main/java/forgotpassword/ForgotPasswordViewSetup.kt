package forgotpassword

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment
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
            { it.setListener(ForgotPasswordChangeAction(f)) })
        tracker.trackTap(f.binding.submitButton, "continue", ForgotPasswordContinueAction(f))
        tracker.trackTap(f.binding.switchButton, "change", ForgotPasswordChangeAction(f))
        // The page view and the sign-in tap carry the same shared params as the change tap.
        tracker.trackTap(f.binding.navButton, "signIn", ForgotPasswordChangeAction(f))
    }
}
