package click

import analytics.pageview.PageEventTracker
import android.view.View
import com.miroro.glass.auth.R

/**
 * Passed as the event block to bindFragmentEvents by the contact-support sheet: a tap on the
 * sheet's call button (found under [view], the sheet's content) is tracked as "contactSupport".
 */
class PageEventHandler(private val view: View) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        view.findViewById<View>(R.id.auth_cta)?.let { tracker.trackTap(it, "contactSupport", null) }
    }
}
