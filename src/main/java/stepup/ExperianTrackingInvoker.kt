/*
 * Subscribes the page to an ExperianReferrerTracker, so that events observed on it carry the
 * referrer and the question verification method.
 */
package stepup

import analytics.pageview.observe
import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment

internal class ExperianTrackingInvoker(private val fragment: StepUpExperianFragment): (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.observe(ExperianReferrerTracker(fragment))
    }
}
