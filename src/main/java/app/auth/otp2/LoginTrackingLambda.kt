/*
 * Fills an analytics event for the sign-in-or-create-account page in the account context, then
 * appends the login fragment's static base parameters as key-value pairs.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragment

class LoginTrackingLambda(private val fragment: LoginFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPage(PageEnum.signInOrCreateAccount)
        params.addContext(ContextNames.accountContext)
        // The spread operator turns the returned list into the vararg that addPairs takes.
        params.addPairs(*LoginFragment.getBaseAnalyticsParams().toTypedArray())
    }
}
