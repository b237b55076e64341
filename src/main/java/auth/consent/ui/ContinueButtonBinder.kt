/*
 * Registers taps on the continue button under the name "continue". The checked flag is fixed when
 * the binder is built, so a changed check box needs a new binder to report the new status.
 */
package auth.consent.ui

import com.miroro.glass.auth.ui.consent.Consent3PFragment
import com.miroro.glass.ui.shared.WalmartProgressButton
import analytics.pageview.PageEventTracker

class ContinueButtonBinder(private val button: WalmartProgressButton, private val fragment: Consent3PFragment, private val checked: Boolean) :
    (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackTap(button, "continue", ConsentContinueLambda(fragment, checked))
    }
}
