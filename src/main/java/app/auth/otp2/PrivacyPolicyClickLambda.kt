/*
 * Handles a privacy-policy link click on the login screen. It logs a view event against the header
 * text with the login page parameters, then opens the privacy-policy measures screen.
 */
package app.auth.otp2

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signIn.LoginFragment
import navigation.AuthNavigator

class PrivacyPolicyClickLambda(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
        pageTracker.trackViewEvent(
            fragment.binding.headerText,
            "onPrivacyPolicyMeasuresClick",
            LoginPageAnalyticsBuilder(fragment)
        )
        val context = fragment.getActivity()
        // getActivity() is null once the fragment is detached; the click is then still logged, but
        // no screen opens.
        if (context != null) {
            ApiRegistry.getPlatformApi(AuthNavigator::class.java).openPrivacyPolicyMeasures(context)
        }
    }
}
