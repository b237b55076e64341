/*
 * On a login-screen click, logs onPrivacyPolicyMeasuresClick on the header text view, then routes
 * to the privacy-policy measures screen through the navigator.
 */
package app.auth.otp2

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signIn.LoginFragment
import navigation.AuthNavigator

class PrivacyPolicyMeasuresLambda(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
        pageTracker.trackViewEvent(
            fragment.binding.headerText,
            "onPrivacyPolicyMeasuresClick",
            LoginPageAnalyticsBuilder(fragment)
        )
        val context = fragment.getActivity()
        // The navigator needs a live activity; if the fragment is detached, only the analytics
        // event is sent.
        if (context != null) {
            ApiRegistry.getPlatformApi(AuthNavigator::class.java).openPrivacyPolicyMeasures(context)
        }
    }
}
