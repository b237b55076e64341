/*
 * On a close tap, reports a "close" event for the component's fragment through the registry's
 * PageTracker, along with a SignInAnalyticsBuilder over the same component.
 */
package app.auth.otp2

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry

class CloseClickLambda(private val viewModel: SignInComponent) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
        val analyticsBuilder = SignInAnalyticsBuilder(viewModel)
        pageTracker.trackFragmentEvent(viewModel.fragment, "close", analyticsBuilder)
    }
}
