package analytics

import androidx.fragment.app.Fragment

/**
 * The page view id that the page host service keeps for this fragment's page; null when the
 * fragment has no page.
 */
fun Fragment.getPageViewId(): String? = analytics.pageview.getPageViewId(this)
