/*
 * Lambda that takes an EventParamsBuilder and adds the fragment's analytics parameters by
 * spreading the array from getAnalyticsParams into addPairs.
 */
package forgotpassword

import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import analytics.pageview.EventParamsBuilder

class ForgotEnterEmailLambda(val fragment: ForgotEnterEmailFragment) :
    Lambda<Unit>(1), Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*fragment.getAnalyticsParams())
    }
}
