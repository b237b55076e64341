package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment

/** Adds analytics data to the Forgot Password continue page interaction event. */
class ForgotPasswordContinueAction(val fragment: ForgotPasswordFragment) :
    (EventParamsBuilder) -> Unit {
    @Override
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*ForgotPasswordFragment.buildAnalyticsParams(fragment))
        // Fixes the verification method to email on top of the shared params.
        builder.addPair("email", "verificationMethod")
    }
}
