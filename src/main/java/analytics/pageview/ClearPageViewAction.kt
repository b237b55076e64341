/*
 * Passes the given page to the visibility tracker's hidden-page handler, as a reusable function
 * object.
 */
package analytics.pageview

internal object ClearPageViewAction: (PageConfig) -> Unit {
    override fun invoke(pageInfo: PageConfig) {
        PageVisibilityTracker.onPageHidden(pageInfo)
    }
}
