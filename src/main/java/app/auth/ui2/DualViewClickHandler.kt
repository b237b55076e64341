/*
 * Routes a back click by kind. The create-account fragment gets canGoBack(), while an OTP fragment
 * sends a "back" event through the registry's page tracker.
 */
package app.auth.ui2

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.mellero.StepUpAnalyticsConfig
import com.miroro.glass.auth.ui.AuthBaseFragmentV2
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment

// Back click: kind 0 is the create-account screen, any other kind tracks the OTP screen's back event.
class DualViewClickHandler
constructor(val host: AuthBaseFragmentV2, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                (host as CreateAccountFragment).canGoBack()
            }
            else -> {
                // Any nonzero kind casts the host to OtpAuthBaseFragment, so pairing a host with
                // the wrong kind throws ClassCastException.
                val otpFragment = (host as OtpAuthBaseFragment);
                otpFragment.javaClass;
                (ApiRegistry.getPlatformApi(PageTracker::class.java)).trackFragmentEvent(otpFragment, "back", StepUpAnalyticsConfig(otpFragment));
            }
        }
    }
}
