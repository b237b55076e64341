/*
 * Binds an add-item analytics event to a fragment's page tracking each time it is invoked with
 * that fragment.
 */
package itementry

import androidx.fragment.app.Fragment
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.seller.analytics.AddItemsEvent

class AddItemClickHandler : (Fragment) -> Unit {
  override fun invoke(fragment: Fragment) {
    ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(fragment, AddItemsEvent("isbmAddItem"))
  }

  companion object {
    /**
     * One shared instance, since the handler holds no state.
     */
    val ADD_ITEM: AddItemClickHandler = AddItemClickHandler()
  }
}
