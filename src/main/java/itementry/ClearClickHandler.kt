package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.ClearIsbmInputEvent

class ClearClickHandler : (View?) -> Unit {
  override fun invoke(p1: View?) {
    // Skips tracking when the view is null.
    if (p1 != null) {
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(p1, "clearClick", ClearIsbmInputEvent)
    }
  }

  companion object {
    /**
     * Shared stateless instance.
     */
    val CLEAR_CLICK: ClearClickHandler = ClearClickHandler()
  }
}
