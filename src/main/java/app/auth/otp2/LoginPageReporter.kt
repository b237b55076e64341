/*
 * Reports the signInOrCreateAccount page in the account context through the held login fragment,
 * with null as the third argument.
 */
package app.auth.otp2

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.LoginFragment
import app.auth.util.ContextNames
import analytics.pageview.AnalyticsPageData

class LoginPageReporter(private val fragment: LoginFragment) : (AnalyticsPageData) -> Unit {
    override fun invoke(pageData: AnalyticsPageData) {
        fragment.trackPage(PageEnum.signInOrCreateAccount, ContextNames.accountContext, null)
    }
}
