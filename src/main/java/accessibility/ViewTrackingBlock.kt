/*
 * Given a LayoutWatcher, asks it to watch the view first and then sets a MapEntriesAppender built
 * from values as its listener.
 */
package accessibility

import analytics.pageview.LayoutWatcher
import android.view.View

class ViewTrackingBlock(
    private val view: View,
    private val values: Map<String, String>
) : (LayoutWatcher) -> Unit {
    override fun invoke(watcher: LayoutWatcher) {
        watcher.watch(view)
        watcher.setListener(MapEntriesAppender(values))
    }
}
