package analytics.pageview

import androidx.fragment.app.Fragment

/**
 * The lambda form of [PageTracker.bindFragmentEvents]. The event block gets the fragment's tracker
 * both as its receiver and as its one parameter, so a block that calls `trackTap(...)` directly,
 * one that uses `it`, and one that names the tracker all reach the same tracker. Trackers passed as
 * values (classes of type `(PageEventTracker) -> Unit`) go to the Java form of the method.
 */
interface FragmentEventsBinder {
    /** The callback runs immediately with a tracker bound to the fragment. */
    fun bindFragmentEvents(fragment: Fragment, callback: PageEventTracker.(PageEventTracker) -> Unit)
}
