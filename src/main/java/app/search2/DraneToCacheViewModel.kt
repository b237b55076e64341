/*
 * Loads the saved search history for the current scope from a PageCache and posts either a history
 * result or a not-found error. `loadCachedSearch` does nothing until `repository` is set. Each run
 * happens under `reloadMutex` on the IO dispatcher. It rebuilds the shared `items` and `seenIds`
 * from the cache, then posts through `results`. Every history result posted carries the same
 * `listener` and `handler` instances, and both are built with this view model.
 */
package app.search2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache2.PageCache
import app.search.state.ScopeCache
import app.search.state.DraneTo
import app.seller.state2.SellerBaseViewModel
import app.state5.SearchErrorType
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.search.model.DraneToScope
import app.theme5.FeatureFlags
import history.SearchHistoryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DraneToCacheViewModel : SellerBaseViewModel(
    "DraneToCacheViewModel",
    Dispatchers.IO
) {
    /**
     * Dispatcher that `loadCachedSearch` launches its work on, so cache reads happen off the main
     * thread.
     */
    internal val dispatcher2: CoroutineDispatcher = Dispatchers.IO
    private val mutableResults = MutableLiveData<DraneTo>()
    /**
     * Public alias of the same LiveData instance, so callers can post to it as well as observe it.
     */
    val results: MutableLiveData<DraneTo> = mutableResults

    var repository: PageCache? = null

    var scope2: DraneToScope = DraneToScope()
    var resultState: ScopeCache? = null
    private var items = mutableListOf<SearchHistoryEntry>()
    /**
     * Holds exactly the search strings in `items` after each load. It is cleared and refilled
     * together with `items`.
     */
    internal val seenIds = mutableSetOf<String>()
    /**
     * Serialises overlapping reloads, so one load cannot clear `seenIds` while another is still
     * filling it.
     */
    private val reloadMutex = Mutex()

    private val listener = SearchScopeItemSelectedHandler(this)
    private val handler = SearchScopeChangeListener(this)

    fun loadCachedSearch() {
        repository?.let { cache ->
            viewModelScope.launch(dispatcher2) {
                reloadMutex.withLock {
                // The cache key joins scope key and scope name with no separator, e.g. "CARRIER" +
                // "All" gives "CARRIERAll".
                val key = scope2.scopeKey + scope2.currentScope.searchScopeName
                cache.loadPages(listOf(key))

                // `distinctBy` keeps the first entry for each search string, so entries "a", "b",
                // "a" become "a", "b".
                items = cache.pages.value
                    .distinctBy { it.searchString }
                    .toMutableList()
                seenIds.clear()
                seenIds.addAll(items.map { it.searchString })

                // This list stays empty when the cache has nothing, and that empty list is what
                // the CARRIER branch posts.
                val todoItems = mutableListOf<String>()

                if (items.isNotEmpty()) {
                    todoItems.addAll(items.map { it.searchString })
                    results.postValue(
                        DraneTo.DraneToHistory(
                            todoItems,
                            listener,
                            handler
                        )
                    )
                } else {
                    // For the CARRIER scope an empty history is posted instead of an error, so
                    // that scope never shows the not-found screen.
                    if (scope2.scopeKey== "CARRIER"){
                        results.postValue(
                            DraneTo.DraneToHistory(
                                todoItems,
                                listener,
                                handler
                            )
                        )
                    } else {
                        // A blank configured title falls back to a formatted string with the scope
                        // key as "source". The subtitle below falls back to that same resource.
                        val title = scope2.noCacheConfig.title.takeIf { it.isNotEmpty() }
                            ?: StringsHelper.getFormatted(R.string.search_v2_could_not_find_global,  "source" to scope2.scopeKey)
                        val subTitle = scope2.noCacheConfig.subtitle.takeIf { it.isNotEmpty() }
                            ?: StringsHelper.getFormatted(R.string.search_v2_could_not_find_global,  "source" to scope2.scopeKey)
                        // The icon comes from the scan config only when the no-cache config has an
                        // icon of its own (a direct scanner launch); otherwise the search page error
                        // art. If that chain yields null, no error is shown at all.
                        val actionIcon = if (scope2.noCacheConfig.icon != null) {
                            scope2.scanSupportConfig?.scanCacheConfig?.icon
                        } else {
                            FeatureFlags.searchPageError
                        }

                        // When the chosen icon is null, nothing is posted, so observers keep the
                        // previous value.
                        actionIcon?.let {
                            showGlobalErrorWithDefaults(
                                title = title,
                                message = subTitle,
                                errorType = SearchErrorType.NotFoundSearch,
                                action = it
                            )
                        }
                    }
                }
                }
            }
        }
    }
}
