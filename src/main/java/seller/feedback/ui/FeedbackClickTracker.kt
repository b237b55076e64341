/*
 * On each click, records a "close" view event on the feedback fragment's root layout through the
 * platform PageTracker, passing CloseEventFunction along with it.
 */
package seller.feedback.ui

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment
import tracking.CloseEventFunction

internal class FeedbackClickTracker(private val fragment: SellerFeedbackFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val pageTracker : PageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
        pageTracker.trackViewEvent( fragment.binding.rootLayout
            , "close", CloseEventFunction
        )
    }
}
