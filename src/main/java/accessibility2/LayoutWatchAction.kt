/*
 * Registers the view with a page subscriber and attaches a listener built from the extras; the
 * kind value decides which listener is used.
 */
package accessibility2

import android.view.View
import analytics.pageview.PageSubscriber
import tracking.AttributesApplier

class LayoutWatchAction(private val view: View,
                        private val extras: Map<String, String>,
                        private val kind: Int): (PageSubscriber) -> Unit {

    override fun invoke(watcher: PageSubscriber) {
        // Kind 0 attaches ExtrasTrack, which adds each extras value under its key; any other kind
        // attaches AttributesApplier with the same extras.
        when (kind) {
           0-> {
               watcher.watch(view)
               watcher.setListener(ExtrasTrack(extras))
           }
            else -> {
                watcher.watch(view)
                watcher.setListener(AttributesApplier(extras))
            }
        }
    }
}
