package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.ScanIsbmEvent

class ScanClickHandler : (View?) -> Unit {
  override fun invoke(p1: View?) {
    // Null views are ignored; no event is tracked without one.
    if (p1 != null) {
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(p1, "scanClick", ScanIsbmEvent)
    }
  }

  companion object {
    val SCAN_CLICK: ScanClickHandler = ScanClickHandler()
  }
}
