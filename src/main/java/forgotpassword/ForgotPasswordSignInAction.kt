package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment

/** Adds the Forgot Password analytics params to an event. */
class ForgotPasswordSignInAction(val fragment: ForgotPasswordFragment) : (EventParamsBuilder) -> Unit {
  @Override
  override fun invoke(builder: EventParamsBuilder) {
    // Only the fragment's shared analytics params are added, with no extra pair.
    builder.addPairs(*ForgotPasswordFragment.buildAnalyticsParams(fragment))
  }
}
