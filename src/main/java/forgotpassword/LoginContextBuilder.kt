package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment

/**
 * Params of the reset-options screen's events: the flow, sub-flow and sign-in option of this step
 * of the forgot-password flow (ForgotResetOptionsFragment.buildAnalyticsParams), read when the
 * event is sent.
 */
class LoginContextBuilder(private val fragment: ForgotResetOptionsFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPairs(*ForgotResetOptionsFragment.buildAnalyticsParams(fragment))
    }
}
