/*
 * Changes the given EventParamsBuilder in place. It adds the fragment's page type, then the
 * account context, then its custom parameter pairs spread from the list.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.fyp.SignInOrCreatePasswordFragment

class SignInTrackingConfigurer(private val fragment: SignInOrCreatePasswordFragment) : Function1<EventParamsBuilder, Unit>
{    override fun invoke(builder: EventParamsBuilder)
{
    var params : EventParamsBuilder = builder

    params.addPage(fragment.pageType)
    params.addContext(ContextNames.accountContext)
    params.addPairs(*fragment.customParams.toTypedArray())
}
}
