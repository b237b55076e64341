/*
 * Copies the fragment's custom parameter pairs into an analytics event builder each time it is
 * invoked.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class AccountFormAnalyticsLambda(val fragment: CreateAccountFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(c: EventParamsBuilder) {
        c.addPairs(*fragment.customParams.toTypedArray())
    }
}
