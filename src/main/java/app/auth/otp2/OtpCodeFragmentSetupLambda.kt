/*
 * Wires analytics for the OTP code screen: one page view for enterVerificationCode, then tap
 * tracking on its submit, resend, try-another-way, contact and passkey buttons. Most of the tap
 * handlers add the fragment's analyticsParams when a tap is reported.
 */
package app.auth.otp2

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import notifications.NotificationExtrasSetter
import analytics.pageview.trackPageView
import com.miroro.glass.auth.domain.VerificationType

class OtpCodeFragmentSetupLambda(
    private val fragment: EnterOtpCodeFragment
) : Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        // The page view is registered before the taps, and its params come from
        // OtpCodeFragmentInitLambda, which sets a listener on the page subscriber.
        tracker.trackPageView(
            pageEnum = PageEnum.enterVerificationCode,
            contextName = ContextNames.accountContext,
            block = OtpCodeFragmentInitLambda(fragment)
        )

        // The submit button's event name follows the verification type: PASSWORD_LESS reports
        // verifyNumber and any other type reports signIn. Both send the fragment's
        // analyticsParams.
        if (fragment.viewModel.verificationType == VerificationType.PASSWORD_LESS) {
            tracker.trackTap(
                fragment.binding.submitButton,
                "verifyNumber",
                OtpCodeFragmentClickLambda(fragment, 0)
            )
        } else {
            tracker.trackTap(
                fragment.binding.submitButton,
                "signIn",
                OtpCodeSignInLambda(fragment)
            )
        }

        tracker.trackTap(
            fragment.binding.resendButton,
            "getAnotherCode",
            NotificationExtrasSetter(fragment, 1)
        )
        tracker.trackTap(
            fragment.binding.alternateLoginText,
            "tryAnotherWay",
            OtpCodeTryAnotherWayLambda(fragment)
        )
        tracker.trackTap(
            fragment.binding.contactButton,
            "contactSupport",
            OtpCodeContactSupportLambda(fragment)
        )
        tracker.trackTap(
            fragment.binding.passkeySignInView.binding.button,
            "signInWithPasskey",
            OtpCodeSignInPasskeyLambda(fragment)
        )
    }
}
