/*
 * Fills event parameters for the sign-in or create-account page in the account context, then adds
 * the base analytics pairs read through the LoginFragment class rather than the held instance.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragment

class LoginAnalyticsBuilder(private val fragment: LoginFragment) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPage(PageEnum.signInOrCreateAccount)
        builder.addContext(ContextNames.accountContext)
        builder.addPairs(*com.miroro.glass.auth.ui.signIn.LoginFragment.getBaseAnalyticsParams().toTypedArray<Pair<String, Any>>())
    }
}
