/*
 * Sets up a page subscriber for the OTP password fragment: it observes a fragment switch callback
 * built with 1 and fills parameters through OtpFidoAnalyticsBuilder.
 */
package app.auth.otp2

import analytics.pageview.PageSubscriber
import app.draneto.FragmentSwitchCallback
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment

class OtpScreenConfigurer(private val fragment: EnterOtpPasswordFragment) : Function1<PageSubscriber, Unit> {
    public override fun invoke(builder: PageSubscriber) {
        builder.observe(FragmentSwitchCallback(fragment, 1))
        builder.setListener(OtpFidoAnalyticsBuilder(fragment))
    }
}
