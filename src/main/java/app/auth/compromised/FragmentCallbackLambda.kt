/*
 * Runs one of several callbacks chosen by a numeric kind, casting the target and the value to the
 * types that kind expects. Kind 0 attaches the wasItYou email parameters to a page subscriber.
 * Kind 1 fills the seller sub-filter search box with a submitted query, navigates, hides the
 * keyboard and tracks the submit. Any other kind toggles a presenter's swipe refresh. A mismatch
 * between kind, target and value fails at the cast.
 */
package app.auth.compromised

import analytics.pageview.observe
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import analytics.pageview.PageSubscriber
import app.module3.ApiRegistry
import app.search.state.StartSearchEvent
import app.seller.menu.StatusPresenter
import app.seller.util.FeatureStrings
import com.miroro.glass.auth.ui.compromised.SetCompromisedErrorFragment
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import seller.search.listeners.SearchRefreshRunnable
import viewutil.KeyboardHelper

class FragmentCallbackLambda(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 comes from CompromisedErrorPageLambda, so the target must be a
                // SetCompromisedErrorFragment.
                val observe = value as PageSubscriber
                val fragment = target as SetCompromisedErrorFragment
                observe.setListener(WasItYouEmailEventLambda(fragment))
            }
            1 -> {
                // A null event returns early and leaves the view untouched.
                val event = value as StartSearchEvent?
                if (event == null) {
                    return
                }
                event.value.let { query ->
                    val fragment = target as SellerSubFilterSearchNavFragment
                    val subFilterSearchView = fragment.binding.searchView
                    val searchBinding = subFilterSearchView.binding
                    searchBinding.searchEditText.setText(query)
                    // Puts the cursor after the last character, so for "shoes" the selection index
                    // is 5.
                    searchBinding.searchEditText.setSelection(query.length)
                    // Re-run the search once the view has laid out, if a listener is attached
                    if (subFilterSearchView.searchState.searchListener != null) {
                        searchBinding.root.post(SearchRefreshRunnable(subFilterSearchView))
                    }
                    // Navigation receives the query together with the scope key of the search
                    // view's current state.
                    fragment.onSearchNavigate.invoke(query, fragment.binding.searchView.searchState.scope.scopeKey)
                    KeyboardHelper.hideKeyboard(fragment.binding.searchView)
                    (ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)).track(AsyncEvent("catalogListSearchSubmit", ("moduleName" to FeatureStrings.labelSecondary + "SearchSubmit"), ("searchQuery" to query), ("buttonName" to "return"), ("sellerPageName" to FeatureStrings.labelSecondary?.let { it.substringBefore("L") } + "Search")))
                }
                return
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so the value must be a Boolean, and a
                // null value fails the cast.
                val enabled = value as Boolean
                (target as StatusPresenter).swipeRefreshLayout?.setEnabled(enabled)
                return
            }
        }
    }
}
