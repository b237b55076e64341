package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment

/** Adds analytics data to the Forgot Password change page interaction event. */
class ForgotPasswordChangeAction(val fragment: ForgotPasswordFragment) :
    (EventParamsBuilder) -> Unit {
    @Override
    override fun invoke(builder: EventParamsBuilder) {
        // Same params as the sign-in tap, so both events carry identical context.
        builder.addPairs(*ForgotPasswordFragment.buildAnalyticsParams(fragment))
    }
}
