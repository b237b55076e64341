/*
 * Builds one-tap overlay parameters for the sign-in or create-account page, taking the identifier
 * from the login fragment and appending the base pairs read through the LoginFragment class.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.AuthMappingUtils
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragment

class OneTapIdentifierAnalyticsBuilder(private val fragment: LoginFragment) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("oneTapSignin", "overlayName")
        builder.addPage(PageEnum.signInOrCreateAccount)
        builder.addContext(ContextNames.accountContext)
        builder.addPair("oneTapSignin", "verificationMethod")
        // The identifier is resolved with a null argument, and only its mapped type goes into the
        // event.
        val loginIdentifier = fragment.resolveLoginIdentifier(null)
        builder.addPair(AuthMappingUtils.loginIdentifierType(loginIdentifier), "identifierType")
        builder.addPairs(*com.miroro.glass.auth.ui.signIn.LoginFragment.getBaseAnalyticsParams().toTypedArray<Pair<String, Any>>())
    }
}
