/*
 * Renders the history state into the fragment's views and ignores every other state. An absent or
 * empty history hides the container. Otherwise the title, header and suggestion list are shown,
 * and the list gets a new vertical layout manager and a RecentSearchAdapter. The adapter wraps the
 * history together with its select and remove callbacks, so taps go straight back to the state's
 * own handlers.
 */
package app.draneto

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.state.DraneTo
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.search.cache.DraneToCacheFragment

class SuggestionsBinder(
    private val fragment: DraneToCacheFragment
) : Function1<DraneTo, Unit> {

  override fun invoke(state: DraneTo) {
    if (state is DraneTo.DraneToHistory) {
      val history = state.history
      if (history == null || history.isEmpty()) {
        fragment.binding.container.visibility = View.GONE
      } else {
        fragment.binding.container.visibility = View.VISIBLE
        val prevSearch = fragment.searchStateHolder?.searchResults
        // The title text is replaced only when the stored results belong to the fragment's current
        // search key. Otherwise the title keeps whatever text it already had.
        if (prevSearch != null && fragment.currentSearchKey == prevSearch.searchCacheModule) {
          fragment.binding.title.text = prevSearch.title
        }
        fragment.binding.emptyState.visibility = View.GONE
        fragment.binding.title.visibility = View.VISIBLE
        // Unlike the title, the accessibility heading uses prevSearch's title even when its cache
        // module does not match. It falls back to the suggestions_heading string only when there
        // are no previous results.
        val heading = prevSearch?.title ?: StringsHelper.getString(R.string.suggestions_heading)
        fragment.binding.header.visibility = View.VISIBLE
        fragment.binding.header.contentDescription =
            StringsHelper.getFormatted(R.string.suggestions_text, "heading" to heading)
        fragment.binding.sellerRecyclerViewSearchSuggestions.visibility = View.VISIBLE
        // Every history emission builds a new layout manager and adapter, replacing the ones from
        // the previous emission.
        val linearLayoutManager = LinearLayoutManager(fragment.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        fragment.binding.sellerRecyclerViewSearchSuggestions.layoutManager = linearLayoutManager
        val cacheAdapter =
            RecentSearchAdapter(
                state.history, state.onSelectHistory, state.onRemoveHistory)
        fragment.binding.sellerRecyclerViewSearchSuggestions.adapter = cacheAdapter
      }
    }
  }
}
