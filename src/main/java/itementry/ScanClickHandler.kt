/*
 * Reports a scan click to the page tracker for the given view, using one shared event object.
 */
package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.ScanIsbmEvent

class ScanClickHandler : (View?) -> Unit {
  override fun invoke(view: View?) {
    // A null view is ignored.
    if (view != null) {
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "scanClick", ScanIsbmEvent)
    }
  }

  companion object {
    val SCAN_CLICK: ScanClickHandler = ScanClickHandler()
  }
}
