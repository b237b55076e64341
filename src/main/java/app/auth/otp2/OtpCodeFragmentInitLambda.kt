package app.auth.otp2

import analytics.pageview.observe
import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

/**
 * Hands the OTP screen's analytics params block to the page subscriber.
 */
class OtpCodeFragmentInitLambda(
    private val fragment: EnterOtpCodeFragment
) : Function1<PageSubscriber, Unit> {
    override fun invoke(pageSubscriber: PageSubscriber) {
        pageSubscriber.setListener(EnterOtpAnalyticsLambda(fragment))
    }
}
