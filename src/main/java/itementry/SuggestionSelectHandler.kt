/*
 * Reports a suggestion-select click for the given view, carrying the text and suggestion list it
 * was passed.
 */
package itementry

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.seller.analytics.SuggestionSelectEvent

class SuggestionSelectHandler : (View?, String?, List<*>?) -> Unit {
  override fun invoke(view: View?, text: String?, suggestions: List<*>?) {
    // A null view skips reporting; a null text or list is passed on.
    if (view != null) {
      ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "suggestionSelectClick",
          SuggestionSelectEvent(text, suggestions))
    }
  }

  companion object {
    val SUGGESTION_SELECT: SuggestionSelectHandler = SuggestionSelectHandler()
  }
}
