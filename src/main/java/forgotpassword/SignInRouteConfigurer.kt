/*
 * Sets the page type and the account context from SignInOrCreatePasswordFragment on the given
 * builder, then appends its customParams as pairs. The builder is changed in place, and nothing is
 * returned.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.fyp.SignInOrCreatePasswordFragment

class SignInRouteConfigurer(private val fragment: SignInOrCreatePasswordFragment) : Function1<EventParamsBuilder, Unit>
{
    override fun invoke(builder: EventParamsBuilder)
    {
        val event2 = builder

        event2.addPage(fragment.pageType)
        event2.addContext(ContextNames.accountContext)
        val cParams = fragment.customParams
        val params = cParams.toTypedArray()

        event2.addPairs(*params)
    }
}
