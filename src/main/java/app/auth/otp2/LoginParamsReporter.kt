/*
 * Adds LoginFragment's shared base analytics params to the builder, spreading the list into
 * addPairs as varargs.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.LoginFragment
import analytics.pageview.EventParamsBuilder

class LoginParamsReporter(private val fragment: LoginFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*LoginFragment.getBaseAnalyticsParams().toTypedArray())
    }
}
