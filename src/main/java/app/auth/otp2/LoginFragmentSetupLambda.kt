/*
 * When run with a PageEventTracker, it records one page view for the sign-in screen and binds two
 * tap events. progressButton reports "createAccount" through FlowTypeAttacher, and firstButton
 * reports "forgotPassword" through FlowTypeAttacherAlt.
 */
package app.auth.otp2

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragment
import forgotpassword.AuthFragmentCallback

/**
 * Registers the page view and the create-account / forgot-password taps
 * for the sign-in screen.
 */
internal class LoginFragmentSetupLambda(
    private val fragment: LoginFragment
) : Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.signInOrCreateAccount, ContextNames.accountContext, null, null, AuthFragmentCallback(fragment, 1))
        val view = fragment.binding.progressButton
        tracker.trackTap(view, "createAccount", FlowTypeAttacher)
        val view2 = fragment.binding.firstButton
        tracker.trackTap(view2, "forgotPassword", FlowTypeAttacherAlt)
    }

}
