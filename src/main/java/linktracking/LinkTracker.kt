package linktracking

import analytics.pageview.PageTracker
import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import detailsstate.MessageDetailsEvent

/**
 * Records a tap on a web link of a screen (the message details screen tracks a link before it opens
 * it) as an event of the fragment's page, through the app's [PageTracker].
 */
object LinkTracker {
    /** Tracks the tap on [link] as the fragment page's "link" event, with the address it opens. */
    @JvmStatic
    fun trackLinkClick(fragment: Fragment, link: MessageDetailsEvent.OpenLink.Link) {
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(fragment, "link") { params ->
            params.addPair(link.url(), "url")
        }
    }
}
