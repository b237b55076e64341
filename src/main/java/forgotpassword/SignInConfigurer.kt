/*
 * Adds the fragment's page type and the account context to the given event builder, then adds its
 * custom parameters.
 */
package forgotpassword

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.fyp.SignInOrCreatePasswordFragment

class SignInConfigurer(private val fragment: SignInOrCreatePasswordFragment) : Function1<EventParamsBuilder, Unit> {    override fun invoke(builder: EventParamsBuilder) 
    {
        var params : EventParamsBuilder = builder
        
        params.addPage(fragment.pageType)
        params.addContext(ContextNames.accountContext)
        var customParams: List<Pair<String, Any?>> = fragment.customParams
        // addPairs takes varargs, so the list is copied to an array and spread. An empty list adds
        // no pairs.
        var pairs = customParams.toTypedArray()
        
        params.addPairs(*pairs)
    }
}
