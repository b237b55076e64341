/*
 * Behaves like ApplyPasswordStateLambda but keeps the fragment private. Invoking it forwards the
 * fragment's analyticsPairs to the builder's addPairs.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

internal class ApplyPasswordStateLambdaAlt(
    private val fragment: ForgotSkipOrChangePasswordFragment
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*fragment.analyticsPairs())
    }
}
