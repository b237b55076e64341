package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragment

/**
 * Tags the sign-in button tap of [LoginFragment] with the sign-in page and account context plus
 * the analytics pairs built for that tap (as [PairsTrackingLambda] does for the sign-in component).
 */
class SignInClickAnalytics(
    private val fragment: LoginFragment,
    private val params: List<Pair<String, String>>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPage(PageEnum.signInOrCreateAccount)
        builder.addContext(ContextNames.accountContext)
        builder.addPairs(*params.toTypedArray())
    }
}
