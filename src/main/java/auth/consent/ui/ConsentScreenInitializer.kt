/*
 * Wires the consent fragment into analytics. The page data is configured with
 * ConsentAnalyticsLambda, and the fragment's events are bound through the PageTracker platform API
 * with ConsentFlowLambda. That lambda then tracks the page view.
 */
package auth.consent.ui

import com.miroro.glass.auth.ui.consent.Consent3PFragment
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import events.Refreshable
import auth.consent.state.ConsentViewState

class ConsentScreenInitializer(private val fragment: Consent3PFragment) :
    (Refreshable, ConsentViewState) -> Unit {

    override fun invoke(pageData: Refreshable, viewModel: ConsentViewState) {
        pageData.configure(ConsentAnalyticsLambda(fragment, viewModel))

        val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
        pageTracker.bindFragmentEvents(fragment, ConsentFlowLambda(fragment))
    }
}
