/*
 * Fills an EventParamsBuilder from SignInOrCreatePasswordFragment in a fixed order. It adds the
 * page type, then the account context, then each custom parameter pair spread from the fragment's
 * list.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.fyp.SignInOrCreatePasswordFragment

class SignInAnalyticsConfigurer(private val fragment: SignInOrCreatePasswordFragment) : Function1<EventParamsBuilder, Unit>
{    override fun invoke(builder: EventParamsBuilder)
    {
        var params : EventParamsBuilder = builder

        params.addPage(fragment.pageType)
        params.addContext(ContextNames.accountContext)
        params.addPairs(*fragment.customParams.toTypedArray())
    }
}
