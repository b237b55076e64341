package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.AddItemInputEvent

class AddItemInputHandler : (View?, String?) -> Unit {
  override fun invoke(p1: View?, p2: String?) {
    if (p1 != null) {
      // The typed text may be null; the second event argument is always 0 here.
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(p1, "addItemInputBox", AddItemInputEvent(p2, 0))
    }
  }

  companion object {
    /**
     * Shared stateless instance.
     */
    val ADD_ITEM_INPUT: AddItemInputHandler = AddItemInputHandler()
  }
}
