/*
 * Adds the fragment's analytics pairs to an event-parameter builder by spreading the returned
 * array into the addPairs varargs.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

internal class SkipOrChangePasswordLambda(
    private val fragment: ForgotSkipOrChangePasswordFragment,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*fragment.analyticsPairs())
    }
}
