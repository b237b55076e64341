/*
 * Records a tap on one button under the given label. The ServiceTypeTracker it passes adds the
 * fragment's verification method, the phone retry count when relevant, and the service type to the
 * tap event.
 */
package stepup

import analytics.pageview.PageEventTracker
import com.google.android.material.button.MaterialButton
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment

internal class ButtonClickTracker(
    private val label: String,
    private val button: MaterialButton,
    private val fragment: StepUpBaseFragment
): (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackTap(button, label, ServiceTypeTracker(fragment))
    }
}
