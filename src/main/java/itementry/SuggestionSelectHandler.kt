package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.SuggestionSelectEvent

class SuggestionSelectHandler : (View?, String?, List<*>?) -> Unit {
  override fun invoke(p1: View?, p2: String?, p3: List<*>?) {
    if (p1 != null) {
      // The selected text and the list are passed through as given, either possibly null.
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(p1, "suggestionSelectClick",
          SuggestionSelectEvent(p2, p3))
    }
  }

  companion object {
    /**
     * Shared stateless instance; callers need not create their own.
     */
    val SUGGESTION_SELECT: SuggestionSelectHandler = SuggestionSelectHandler()
  }
}
