/*
 * Page-tracker callback that records a privacy policy tap on the view it was given.
 */
package glass.platform.consent.views

import analytics.pageview.PageEventTracker
import android.view.View

class PrivacyPolicyClickHandler(private val view: View) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackTap(view, "privacyPolicy", null)
    }
}
