package linktracking

import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import detailsstate.MessageDetailsEvent

/**
 * Records a tap on a web link of a screen (the message details screen tracks a link before it opens
 * it). The tracking is the registered tracker's.
 */
interface LinkTracker {
    fun trackLinkClick(fragment: Fragment, link: MessageDetailsEvent.OpenLink.Link)

    companion object {
        /** Tracks the tap through the registered [LinkTracker]; it must be registered. */
        @JvmStatic
        fun trackLinkClick(fragment: Fragment, link: MessageDetailsEvent.OpenLink.Link) =
            ApiRegistry.requireApi(LinkTracker::class.java).trackLinkClick(fragment, link)
    }
}
