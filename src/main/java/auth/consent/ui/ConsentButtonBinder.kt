/*
 * Registers taps on the change button under the name "change". ConsentChangeListener supplies the
 * event's params, which are the fragment's custom params.
 */
package auth.consent.ui

import com.miroro.glass.auth.ui.consent.Consent3PFragment
import living.design.widget.Button
import analytics.pageview.PageEventTracker

class ConsentButtonBinder(private val button: Button, private val fragment: Consent3PFragment) :
    (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackTap(button, "change", ConsentChangeListener(fragment))
    }
}
