package forgotpassword

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment

/**
 * Page-view block of the reset-options screen. [kind] 0, the only one the screen uses, is its
 * page view: the event carries the step's flow params, as the screen's taps do.
 */
class ResetOptionsFragmentLambda(
    private val fragment: ForgotResetOptionsFragment,
    private val kind: Int,
) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        if (kind == 0) {
            subscriber.track(LoginContextBuilder(fragment))
        }
    }
}
