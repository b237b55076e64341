/*
 * Sets up analytics for the OTP/password screen. It records one page view that OtpScreenConfigurer
 * configures, then registers tap tracking on the forgot-password, change and passkey sign-in
 * views, each with its own parameter builder.
 */
package app.auth.otp2

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment
import analytics.pageview.trackPageView

class OtpPasswordBindingLambda(private val fragment: EnterOtpPasswordFragment) : (PageEventTracker) -> Unit {
    override fun invoke(pageTracker: PageEventTracker) {
        pageTracker.trackPageView(
            PageEnum.otpPassword,
            ContextNames.accountContext,
            OtpScreenConfigurer(fragment)
        )
        pageTracker.trackTap(fragment.binding.forgotPasswordView, "forgotPassword", OtpPasswordAnalyticsBuilder(fragment))
        pageTracker.trackTap(fragment.binding.changeView, "change", OtpVerifyAnalyticsBuilder(fragment))
        // The passkey sign-in view wraps its own binding, so the tap is tracked on its inner
        // button, not on the outer view.
        pageTracker.trackTap(fragment.binding.passkeySignInView.binding.button, "signInWithPasskey", OtpFallbackAnalyticsBuilder(fragment))
    }
}
