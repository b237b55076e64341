/*
 * Registers the password screen's analytics with a page tracker: one page view plus tap tracking
 * on four controls. Each control is tied to a handler built from the fragment.
 */
package app.auth.otp2

import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import app.auth.util.ContextNames
import messagedetails.MessageDetailsStateRenderer
import messagedetails.MessageDetailsVisibilityHandler
import messagedetails.MessageDetailsFeedbackHandler
import messagedetails.MessageDetailsListUpdateHandler
import forgotpassword.AuthFragmentLambda
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment

class EnterPasswordListenersLambda(private val fragment: EnterPasswordFragment) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.enterPassword, ContextNames.accountContext, MessageDetailsStateRenderer(fragment, 1))
        // The string is the reported tap name. replyButton is reported as change and
        // noResponseButton as forgotPassword.
        tracker.trackTap(fragment.binding.replyButton, "change", MessageDetailsVisibilityHandler(fragment, 1))
        tracker.trackTap(fragment.binding.noResponseButton, "forgotPassword", MessageDetailsFeedbackHandler(fragment, 1))
        // Read from nav args each time invoke runs. The continue button reports signIn when no
        // further authentication factors remain, and continue otherwise.
        val actionValue = if (!fragment.navArgs.hasMoreAuthenticationFactors) "signIn" else "continue"
        tracker.trackTap(fragment.binding.continueButton, actionValue, MessageDetailsListUpdateHandler(fragment, 1))
        // The passkey button is reached through the nested passkey view's own binding.
        tracker.trackTap(fragment.binding.passkeySignInView.binding.button, "signInWithPasskey", AuthFragmentLambda(fragment, 1))
    }
}
