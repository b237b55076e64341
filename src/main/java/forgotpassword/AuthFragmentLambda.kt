/*
 * Wraps one of two analytics callbacks over a fragment, and kind selects which one runs.
 */
package forgotpassword

import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import analytics.pageview.EventParamsBuilder

class AuthFragmentLambda(val fragment: AuthBaseFragment, val kind: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(analyticsPageData: Any?) {
        // kind 0 expects a ForgotEnterEmailFragment and ignores the argument. Any other kind
        // expects an EnterPasswordFragment and an EventParamsBuilder argument. A mismatched
        // fragment or argument fails with ClassCastException when invoke runs.
        when (this.kind) {
            0 -> {
                (fragment as ForgotEnterEmailFragment).run {
                    // Passes an empty trailing block to trackPage.
                    trackPage(getPage(), ContextNames.accountContext) { }
                }
            }
            else -> (analyticsPageData as EventParamsBuilder).addPairs(
                *EnterPasswordFragment.analyticsPairs(
                    fragment as EnterPasswordFragment
                )
            )
        }
    }

}
