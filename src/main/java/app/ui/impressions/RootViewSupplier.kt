/*
 * Pairs the tracker's host view with the given item per call.
 */
package app.ui.impressions

import android.view.View

class RootViewSupplier(private val tracker: ViewportTracker<*>, private val item: Any) : () -> Pair<View, Any> {
    override fun invoke() = tracker.hostView to item
}
