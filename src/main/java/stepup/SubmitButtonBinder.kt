/*
 * Logs the verify screen page view in the account context, with referrer tracking attached through
 * ExperianTrackingInvoker. It then records taps on the submit button under the label "submit".
 */
package stepup

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import app.sellerorders.groups.CanceledGroupOrStepUpHandler
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment
import analytics.pageview.trackPageView

internal class SubmitButtonBinder(private val fragment: StepUpExperianFragment): (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        // Runs on every invocation of this block, before tap tracking for the submit button is set
        // up.
        tracker.trackPageView(pageEnum = PageEnum.verifyScreen, contextName = ContextNames.accountContext, block = ExperianTrackingInvoker(fragment))
        val b = fragment.binding
        tracker.trackTap(b.submit, "submit", CanceledGroupOrStepUpHandler(fragment, 1))
    }
}
