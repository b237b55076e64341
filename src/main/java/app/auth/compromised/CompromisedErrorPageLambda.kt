/*
 * When invoked with a tracker, records a page view of the error page in the account context,
 * passing a kind-0 FragmentCallbackLambda that attaches the fragment's event parameters.
 */
package app.auth.compromised

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.compromised.SetCompromisedErrorFragment

class CompromisedErrorPageLambda(private val fragment: SetCompromisedErrorFragment) : Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        // Kind 0 selects the branch that installs WasItYouEmailEventLambda on the page subscriber.
        PageEventTracker.PageEventTrackerDefaults.trackPageView(tracker, PageEnum.error, ContextNames.accountContext, FragmentCallbackLambda(fragment, 0), 12);
    }
}
