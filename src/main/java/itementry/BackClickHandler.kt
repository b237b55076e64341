package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.BackNavigationEvent

class BackClickHandler : (View?) -> Unit {
  override fun invoke(p1: View?) {
    // Null views are ignored, since the event is tracked against a view.
    if (p1 != null) {
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(p1, "backClick", BackNavigationEvent())
    }
  }

  companion object {
    /**
     * Shared stateless instance; it holds no state.
     */
    val BACK_CLICK: BackClickHandler = BackClickHandler()
  }
}
