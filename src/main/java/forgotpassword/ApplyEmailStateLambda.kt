/*
 * Function object that adds the email fragment's analytics pairs to an event params builder,
 * spread as varargs.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment

internal class ApplyEmailStateLambda(
    val fragment: ForgotEnterEmailFragment
) : (EventParamsBuilder) -> Unit {
    override fun invoke(it: EventParamsBuilder) {
        it.addPairs(*fragment.getAnalyticsParams())
    }
}
