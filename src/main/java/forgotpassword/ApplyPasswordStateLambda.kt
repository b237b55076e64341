/*
 * Function object that passes the password fragment's analyticsPairs to the builder's addPairs as
 * varargs when invoked.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

internal class ApplyPasswordStateLambda(
    val fragment: ForgotSkipOrChangePasswordFragment
) : (EventParamsBuilder) -> Unit {
    override fun invoke(it: EventParamsBuilder) {
        it.addPairs(*fragment.analyticsPairs())
    }
}
