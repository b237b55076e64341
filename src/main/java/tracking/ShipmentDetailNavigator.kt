/*
 * Installs ShipmentDetailPreviewTracker as the watcher's listener without watching any view.
 */
package tracking

import analytics.pageview.LayoutWatcher

object ShipmentDetailNavigator : Function1<LayoutWatcher, Unit> {

    override fun invoke(it: LayoutWatcher) {
        it.setListener(ShipmentDetailPreviewTracker)
    }
}
