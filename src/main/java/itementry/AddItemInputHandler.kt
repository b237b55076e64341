/*
 * Reports add-item input text to the page tracker against the given view.
 */
package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.AddItemInputEvent

class AddItemInputHandler : (View?, String?) -> Unit {
  override fun invoke(view: View?, text: String?) {
    // A null view skips the report; null text is still passed on.
    if (view != null) {
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "addItemInputBox", AddItemInputEvent(text, 0))
    }
  }

  companion object {
    val ADD_ITEM_INPUT: AddItemInputHandler = AddItemInputHandler()
  }
}
