package tracking

import marker2.ContentModule

/**
 * Reports the impressions of the module that one row view shows.
 */
interface ViewImpressionTracker<T> {
    /** Forgets what was reported and reports what is visible now. */
    fun reset()

    /** Points the tracker at [module], the module that the row now shows. */
    fun setTarget(module: ContentModule)

    /** Starts following the scrolls of the row's lists. */
    fun resume()

    /** Stops following the scrolls of the row's lists. */
    fun detach()
}
