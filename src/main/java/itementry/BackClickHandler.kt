/*
 * Reports a back-navigation click to the page tracker for the given view.
 */
package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.BackNavigationEvent

class BackClickHandler : (View?) -> Unit {
  override fun invoke(view: View?) {
    // Nothing is reported when the view is null.
    if (view != null) {
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "backClick", BackNavigationEvent())
    }
  }

  companion object {
    val BACK_CLICK: BackClickHandler = BackClickHandler()
  }
}
