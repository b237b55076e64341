/*
 * Drives a paged, filterable seller search list. refresh decides whether to reset and load from
 * index zero or to republish the rows already held; loadPage runs the subclass's fetchPage in a
 * coroutine, and three inner callbacks report page counts, failures and retries back into this
 * state. A SearchSummary of row count, sort and scope is stored whenever a load starts and
 * compared later to tell whether the inputs changed. The query, scope and filter setters each end
 * in a forced refresh, except that an empty filter list is ignored. Results go out through pairs
 * of MutableLiveData and EventLiveData wrappers, and access checks use the
 * SellerAccessMessageHandler found in ApiRegistry.
 */
package seller.search.results

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.filter.DorleRelContract
import app.seller.state2.SellerBaseViewModel
import app.seller.util.ConfigValues
import app.styledtext.StringsHelper
import apollo.network.CoroutineCatching
import app.theme5.FeatureFlags
import candidate.Candidate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import logging.Logger3 as Logger
import seller.access.SellerAccessMessageHandler
import seller.common.state.LaunchSearchEvent
import seller.common.state.ProgressEvent
import seller.common.state.ResetEvent
import seller.common.state.SearchModeEnabledEvent
import seller.common.state.DorleRelState
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.common.failure.SearchContentNotFoundFailure
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.TopFilter
import com.miroro.glass.seller.common.filter.TopFilterInfo
import com.miroro.glass.seller.common.search.model.NoCacheConfig
import com.miroro.glass.seller.common.search.model.SearchGraphInfo
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.common.search.model.DraneToScope
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Subclasses must supply fetchPage and the analytics tag. The other hooks default to no search
 * context, a generic empty state and an empty message.
 */
abstract class DraneToViewModel(tag: String, coroutineDispatcher: CoroutineDispatcher) :
    SellerBaseViewModel(tag, coroutineDispatcher) {

    /**
     * The no-argument form uses an empty tag and the IO dispatcher for page loads.
     */
    constructor() : this("", Dispatchers.IO)

    /**
     * The current search text; it is lowercased with Locale.ROOT each time it goes into a list
     * state.
     */
    internal var query: String? = null
    /**
     * Set only from the count that PageCountCallback receives, then carried in each list state and
     * posted as text on queryFlow.
     */
    private var pageIndex: Int = 0
    internal var scopeEnabled: Boolean = false
    /**
     * The single page load in flight; loadPage and setScope cancel it before starting over, and
     * isPageLoading reads it.
     */
    private var loadJob: Job? = null
    /**
     * The summary taken when the last load began. Null means the next refresh must reset the list
     * and load from zero; a forced refresh and any load error both clear it.
     */
    private var lastSummary: SearchSummary? = null
    internal var savedState: Parcelable? = null

    /**
     * In each pair below, this class posts to the MutableLiveData, and observers subscribe to the
     * wrapper that EventLiveDataFactory builds around it.
     */
    private val eventLiveData = MutableLiveData<DorleRelState>()
    val eventFlow: EventLiveData<DorleRelState> =
        EventLiveDataFactory.createEventLiveData(eventLiveData)

    internal val summaryLiveData = MutableLiveData<ProgressEvent>()
    val summaryFlow: EventLiveData<ProgressEvent> =
        EventLiveDataFactory.createEventLiveData(summaryLiveData)

    internal val loadingLiveData = MutableLiveData<ResetEvent>()
    val loadingFlow: EventLiveData<ResetEvent> =
        EventLiveDataFactory.createEventLiveData(loadingLiveData)

    /**
     * Display rows, passed unchanged into every FilterPanelLoaded state as its filtered list.
     */
    var contentItems: List<SellerCommonDetailsTextWithEndImageItem> = emptyList()

    private val queryLiveData = MutableLiveData<String>()
    val queryFlow: EventLiveData<String> =
        EventLiveDataFactory.createEventLiveData(queryLiveData)

    internal val stateLiveData = MutableLiveData<SearchModeEnabledEvent>()
    val stateFlow: EventLiveData<SearchModeEnabledEvent> =
        EventLiveDataFactory.createEventLiveData(stateLiveData)

    private val navigationLiveData = MutableLiveData<LaunchSearchEvent>()
    val navigationFlow: EventLiveData<LaunchSearchEvent> =
        EventLiveDataFactory.createEventLiveData(navigationLiveData)
    /** The same LiveData, for subclasses that start a search themselves (a deep link's query). */
    internal val navigationUiModel: MutableLiveData<LaunchSearchEvent> = navigationLiveData

    internal var searchScope: DraneToScope = DraneToScope()
    /**
     * The JVM setter is renamed because the generated setFilterData(ArrayList) would clash with
     * the setFilterData method below. Java callers use assignFilterData for a plain assignment
     * that triggers no refresh.
     */
    @set:JvmName("assignFilterData")
    var filterData: ArrayList<DorleRelData> = arrayListOf()
    /**
     * FailureHandler clears this on a not-found or page-not-found failure, and PageCountCallback
     * sets it. While it is false, reloadIfChanged loads nothing more; it goes back to true
     * whenever the rows are cleared.
     */
    private var hasMorePages: Boolean = true
    internal var filterInfo: TopFilterInfo = TopFilterInfo()

    /**
     * Rows accumulated across pages; their count is the start index of the next page and the count
     * in SearchSummary.
     */
    internal val loadedItems: ArrayList<Candidate> = arrayListOf()

    /**
     * Callbacks handed out inside list states: the query one forces a refresh through setQuery,
     * and the scope one goes through setScope.
     */
    private val queryCallback: (String) -> Unit = { setQuery(it) }
    internal val scopeCallback: (String) -> Unit = { setScope(it) }
    /**
     * Passed into every fetchPage call; these inner instances write straight into this view
     * model's fields.
     */
    private val pageCountCallback: PageCountCallback = PageCountCallback()
    private val reloadCallback = ReloadCallback()
    private val failureCallback = FailureHandler()
    val filterCallback: (ArrayList<DorleRelData>) -> Unit = { setFilterData(it) }

    /**
     * All three checks follow one rule: with no search context they return true, and with one they
     * are true only when the handler is registered and its matching check returns true.
     * isCancelable is the one that gates loading and publishing here.
     */
    final override fun isErrorShown(): Boolean {
        val context = getSearchContext()
        return if (context != null) {
            ApiRegistry.get(SellerAccessMessageHandler::class.java)?.isResourceRestricted(context) == true
        } else true
    }

    final override fun isLoading(): Boolean {
        val context = getSearchContext()
        return if (context != null) {
            ApiRegistry.get(SellerAccessMessageHandler::class.java)?.canAccessResource(context) == true
        } else true
    }

    final override fun isCancelable(): Boolean {
        val context = getSearchContext()
        return if (context != null) {
            ApiRegistry.get(SellerAccessMessageHandler::class.java)?.hasResourceAccess(context) == true
        } else true
    }

    /**
     * A snapshot of the inputs that shape a load; when two snapshots are equal, reloadIfChanged
     * skips the fetch.
     */
    data class SearchSummary(
        val count: String? = null,
        val sort: String? = null,
        val scope: String? = null,
        val code: String? = null
    ) {
        /**
         * Equality compares the toString text, so two summaries are equal when their four fields
         * print the same.
         */
        override fun equals(other: Any?): Boolean {
            return other is SearchSummary && other.toString() == toString()
        }

        /**
         * Null fields hash to zero through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int {
            var result = count.hashCode()
            result = 31 * result + sort.hashCode()
            result = 31 * result + scope.hashCode()
            result = 31 * result + code.hashCode()
            return result
        }

        /**
         * Fields are joined by single spaces; for example, count "20", sort "Active" and two empty
         * scope fields give "20 Active" followed by two spaces.
         */
        override fun toString(): String {
            return "$count $sort $scope $code"
        }
    }

    abstract fun getAnalyticsTag(): String

    /**
     * Loads one page starting at startIndex. loadPage discards the returned value, and a thrown
     * error only clears lastSummary, so page counts and failures come back through the two
     * callbacks.
     */
    protected abstract suspend fun fetchPage(
        startIndex: String,
        pageSize: String,
        pageCountCallback: PageCountCallback,
        failureCallback: FailureHandler
    ): Any?

    protected open fun getSearchContext(): NavigationSection? {
        // Null by default, which makes all three access checks above return true.
        return null
    }

    /**
     * The generic empty state buildFailure uses when no scope and no filter is active: the feature
     * flag's empty-state image with the failure and try-later strings.
     */
    protected open fun createContentNotFound(): ContentNotFoundFailure {
        return ContentNotFoundFailure(
            FeatureFlags.instance.emptyStateImage,
            StringsHelper.getString(R.string.sell_item_api_failed),
            StringsHelper.getString(R.string.sell_try_later)
        )
    }

    /**
     * Example: 20 loaded rows, default filter "Active" and scope off give count "20", sort
     * "Active" and empty scope and code. With scope on, the selected scope name and the scope
     * label fill the last two fields.
     */
    private fun currentSummary(): SearchSummary {
        return SearchSummary(
            count = loadedItems.size.toString(),
            sort = filterInfo.defaultFilter,
            scope = if (scopeEnabled) getSelectedScopeName() else "",
            code = if (scopeEnabled) searchScope.scopeLabel else ""
        )
    }

    private fun getSelectedScopeName(): String {
        return searchScope.currentScope.searchScopeName
    }

    /**
     * Chooses the empty state for a not-found result. With scope off and no selected filter it is
     * the generic one above; otherwise it is a search-specific failure whose message the subclass
     * picks from whether scope is on and whether any filter is selected.
     */
    internal fun buildFailure(): ApiError {
        return if (!scopeEnabled && countSelectedItems(filterData) == 0) {
            createContentNotFound()
        } else {
            SearchContentNotFoundFailure(
                StringsHelper.getString(R.string.sell_item_api_failed),
                getEmptyStateMessage(scopeEnabled, countSelectedItems(filterData) != 0)
            )
        }
    }

    /**
     * Hook for the search empty-state text; it is empty unless overridden.
     */
    protected open fun getEmptyStateMessage(
        scopeEnabled: Boolean,
        hasFilters: Boolean
    ): String {
        return ""
    }

    /** What the connection's return reloads: the list, through [refresh]. */
    override val refreshTarget: (Boolean) -> Unit get() = { refresh(it) }

    /**
     * Takes one of three paths: replay a pending error and show the filter bar, show no access, or
     * load or republish. Forcing drops lastSummary, which turns the load path into a full reset
     * from index zero.
     */
    override fun refresh(forceRefresh: Boolean) {
        val state = eventLiveData
        val scopeCb = scopeCallback
        // replayPendingError comes from the base class. When it returns true on an unforced
        // refresh, only the filter bar state is posted and no load runs.
        if (!forceRefresh && replayPendingError()) {
            notifyFiltersUpdated()
            val event = DorleRelState.FilterSelected(filterInfo, scopeCb)
            state.postValue(event)
            return
        }

        // Without access, the no-access view is shown and nothing is loaded.
        if (!isCancelable()) {
            showNoAccess(true)
            notifyFiltersUpdated()
        } else {
            noAccessState.postValue(true)
            if (forceRefresh) {
                lastSummary = null
            }

            // A null summary means nothing has been loaded for the current inputs. In that case an
            // empty string goes to queryFlow, a ResetEvent is posted, the rows and the page flag
            // are reset, and page "0" is requested.
            if (lastSummary == null) {
                if (currentSummary() != lastSummary) {
                    queryLiveData.postValue("")
                    loadingLiveData.postValue(ResetEvent)
                    loadedItems.clear()
                    hasMorePages = true
                    loadPage("0", getPageSize())
                }
            } else if (!isPageLoading()) {
                // Otherwise, with no load running, the rows already held are republished as they
                // are, with isLastPage false. While a load runs, nothing is posted here and the
                // page callback publishes instead.
                val items = loadedItems.toList()
                val pageCount = pageIndex
                val filtered = contentItems
                val queryText = query?.lowercase(Locale.ROOT)
                val query = queryCallback
                val event = DorleRelState.FilterPanelLoaded(
                    items, pageCount, filtered, query, queryText, filterInfo, scopeCb, false
                )
                state.postValue(event)
            }
            notifyFiltersUpdated()

            // On every refresh that has access, the default top filter is also sent as metadata
            // under "filterApplied".
            val extras = hashMapOf("filterApplied" to filterInfo.defaultFilter)
            metadata.postValue(extras)
        }
    }

    /**
     * True only while a launched load job is still active; a finished or cancelled job counts as
     * idle.
     */
    internal fun isPageLoading(): Boolean {
        val job = loadJob
        return if (job != null && job.isActive) true else false
    }

    /**
     * Appends the next page, starting at the current row count. Example: lastSummary was taken
     * with count "0"; once 20 rows are held, the count reads "20", the summaries differ and the
     * load starts at "20". Nothing loads once hasMorePages is false, even when forced.
     */
    internal fun reloadIfChanged(forceRefresh: Boolean) {
        if (hasMorePages) {
            if (forceRefresh || currentSummary() != lastSummary) {
                loadPage(loadedItems.size.toString(), getPageSize())
            }
        }
    }

    private fun loadPage(startIndex: String, pageSize: String) {
        // The summary is stored before the job starts, so a second call with unchanged inputs sees
        // no difference even while the first load is still running.
        lastSummary = currentSummary()
        // At most one load runs at a time: an active one is cancelled before the new one starts.
        if (isPageLoading()) {
            loadJob?.cancel(CancellationException())
            loadJob = null
        }
        // Runs on the base class scope with the constructor's dispatcher. An error clears
        // lastSummary so the next refresh starts over, and a cancellation is also logged.
        loadJob = scope.launch(dispatcher) {
            CoroutineCatching.runCatchingSuspend(
                function = {
                    fetchPage(startIndex, pageSize, pageCountCallback, failureCallback)
                    Unit
                },
                onError = { exception: Exception ->
                    lastSummary = null
                    if (exception is CancellationException) {
                        Logger.log(logTag, "Page list cancelled :${exception.message}", null)
                    }
                }
            )
        }
    }

    /**
     * Publishes [items], the loaded page, as the list's state. The page callback hands on its own copy and sets it
     * ([set]) from the main thread; a post there is replaced by any later post (a worker's top filters).
     */
    private fun publishPageState(items: List<Candidate> = loadedItems.toList(), set: Boolean = false) {
        // Nothing is published when the access check fails.
        if (isCancelable()) {
            val pageCount = pageIndex
            val filtered = contentItems
            val queryText = query?.lowercase(Locale.ROOT)
            val info = filterInfo
            val size = items.size
            val pageSizeText = getPageSize()
            // A page size that does not parse stays 0, so only an empty list then counts as the
            // last page.
            var pageSize = 0
            try {
                pageSize = pageSizeText.toInt()
            } catch (exception: Exception) {
            }
            // Example: a page size of "20" gives true for 15 items and false for 40.
            val isLastPage = size <= pageSize
            val event = DorleRelState.FilterPanelLoaded(
                items, pageCount, filtered, queryCallback, queryText, info, scopeCallback, isLastPage
            )
            // Setting takes effect at once but needs the main thread; posting is delivered later
            // and can be replaced by a later post.
            if (set) eventLiveData.value = event else eventLiveData.postValue(event)
            notifyFiltersUpdated()
        }
    }

    /** Publishes the loaded items again after a caller changed them in place. */
    internal fun notifyChanges() {
        publishPageState()
    }

    /**
     * Every SellerHomeAction among the feedback items gets the count of selected filter values,
     * and then the feedback list is posted.
     */
    fun notifyFiltersUpdated() {
        getFeedbackItems().forEach { item ->
            if (item is SellerHomeAction) {
                item.loadedCount = countSelectedItems(filterData)
            }
        }
        postFeedback()
    }

    /**
     * Any new text, null included, forces a refresh from index zero.
     */
    open fun setQuery(text: String?) {
        query = text
        refresh(true)
    }

    /**
     * An empty list leaves the filters as they were and triggers no refresh; a non-empty one
     * replaces them and forces a refresh.
     */
    open fun setFilterData(data: ArrayList<DorleRelData>) {
        filterData = if (data.isNotEmpty()) data else filterData
        if (data.isNotEmpty()) {
            refresh(true)
        }
    }

    internal open fun onFilterDataChanged(data: ArrayList<DorleRelData>) {
    }

    protected open fun onFilterDataApplied(data: ArrayList<DorleRelData>) {
    }

    /**
     * Marks saved selections on the current filters by key and leaves filters without a saved
     * entry alone. It does not refresh; only the onFilterDataApplied hook runs afterwards.
     */
    fun applySavedFilters(saved: Map<String, List<String>>) {
        for (filter in filterData) {
            val values = saved[filter.key] ?: continue
            when (filter) {
                is DorleRelData.MultiSelect -> {
                    // Multi-select and radio items are only switched on here, never off, so
                    // earlier selections stay.
                    filter.items.forEach { item ->
                        if (values.contains(item.value)) {
                            item.selected = true
                        }
                    }
                }
                is DorleRelData.SingleSelectGroup -> {
                    // Only one of the group's radios is touched: index 0 for the SHIP_BY chip and
                    // 1 for any other. In that radio every item is set to whether its value was
                    // saved, so unsaved items are switched off.
                    val index = if (filter.selectedChip == DorleRelData.SingleSelectGroup.SelectedChip.SHIP_BY) 0 else 1
                    val radio = filter.radios[index]
                    radio.items.forEach { item ->
                        item.selected = values.contains(item.value)
                    }
                }
                is DorleRelData.Radio -> {
                    filter.items.forEach { item ->
                        if (values.contains(item.value)) {
                            item.selected = true
                        }
                    }
                }
                is DorleRelData.Range -> {
                    // Every item of a range gets the first saved value.
                    filter.items.forEach { item ->
                        if (values.isNotEmpty()) {
                            item.value = values[0]
                        }
                    }
                }
                else -> {
                }
            }
        }
        onFilterDataApplied(filterData)
    }

    protected open fun getPageSize(): String {
        return ConfigValues.pageSizeText
    }

    /**
     * With scope on, the named scope becomes current; when no item matches, a new one is made from
     * the name. The name always becomes the default top filter, and the running load is cancelled
     * and the rows cleared before the forced refresh.
     */
    open fun setScope(scope: String) {
        if (scopeEnabled) {
            val scopeData = searchScope
            val target = scopeData.scopeItems.find { it.searchScopeName == scope } ?: SearchScopeItem(scope, scope)
            scopeData.currentScope = target
        }

        filterInfo.defaultFilter = scope
        if (isPageLoading()) {
            loadJob?.cancel(CancellationException())
            loadJob = null
        }

        loadedItems.clear()
        hasMorePages = true
        refresh(true)
    }

    internal open fun onDeepLinkStart(attrs: SellerDeepLinkAttributes) {
    }

    internal open fun onDeepLinkEnd(attrs: SellerDeepLinkAttributes) {
    }

    /**
     * Replaces the whole top filter info, dropping earlier top filters, and posts it together with
     * the scope callback.
     */
    protected fun addTopFilters(items: ArrayList<String>, defaultItem: String) {
        val topFilters = ArrayList(items.map { TopFilter(it) })
        filterInfo = TopFilterInfo(ArrayList(topFilters), defaultItem)
        val event = DorleRelState.FilterSelected(filterInfo, scopeCallback)
        eventLiveData.postValue(event)
    }

    /**
     * Replaces the whole scope object, current scope included. graphInfo is copied field by field,
     * and scopeType becomes the no-cache source module.
     */
    fun updateSearchScope(
        scopeItems: List<SearchScopeItem>,
        label: String,
        scopeItem: SearchScopeItem,
        graphInfo: SearchGraphInfo,
        initialScope: SearchScopeItem = SearchScopeItem("", ""),
        scopeType: String
    ) {
        val graph = SearchGraphInfo(graphInfo.startIndex, graphInfo.pageSize, graphInfo.bundle, graphInfo.graphName)
        searchScope = DraneToScope(
            label,
            scopeItem,
            ArrayList(scopeItems),
            "",
            graph,
            initialScope,
            noCacheConfig = NoCacheConfig(sourceModule = scopeType)
        )
    }

    /**
     * Returns true for the two handled menu ids and false for any other. The filter id is consumed
     * even while a page loads, though nothing happens then.
     */
    override fun onMenuAction(actionId: Int): Boolean {
        when (actionId) {
            EditAction.INSTANCE.pageIndex -> {
                navigationLiveData.postValue(LaunchSearchEvent(searchScope))
                return true
            }
            // The current filters are put into DorleRelContract.filters before FilterCleared is
            // posted.
            SellerHomeAction.INSTANCE.pageIndex -> {
                if (!isPageLoading()) {
                    DorleRelContract.filters = filterData
                    eventLiveData.postValue(DorleRelState.FilterCleared.INSTANCE)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Reacts only to the drop-down whose type id equals the base class lastRequestCode. The first
     * selected row's text becomes the query and forces a refresh; if no row is selected, nothing
     * changes.
     */
    final override fun onDropDownSelected(requestCode: Int, dropDownData: SellerCommonDropDownData) {
        when (dropDownData.typeId) {
            lastRequestCode -> {
                val items = dropDownData.list.filterIsInstance<SellerCommonDetailsTextWithEndImageItem>()
                val selectedQuery = items.find { it.isItemSelected }?.textValue ?: return
                queryCallback.invoke(selectedQuery)
            }
        }
    }

    /**
     * Called with the page count and, when known, whether more pages exist; a null flag keeps the
     * previous value. It also clears the base class pendingState.
     */
    inner class PageCountCallback : Function2<Int, Boolean?, Unit> {
        override fun invoke(count: Int, hasMorePages: Boolean?) {
            pendingState = null
            count.also { pageIndex = it }
            if (hasMorePages != null) {
                this@DraneToViewModel.hasMorePages = hasMorePages
            }
            // The page is copied here, on the fetch's worker: a refresh empties loadedItems before the page comes
            // to the list, which then read no items and showed "not found" over the rows. Its state is set from
            // the main thread, queued behind what the init and the refresh posted there before (the top filters,
            // then the reset), and set rather than posted, so that no later post replaces it.
            val page = loadedItems.toList()
            scope.launch(Dispatchers.Main) {
                queryLiveData.postValue(pageIndex.toString())
                publishPageState(page, set = true)
            }
        }
    }

    /**
     * The retry for a failure: with rows already held it shows progress and forces the next page,
     * and with none it restarts through refresh.
     */
    inner class ReloadCallback : Function0<Unit> {
        override fun invoke() {
            if (loadedItems.isNotEmpty()) {
                summaryLiveData.postValue(ProgressEvent(true))
                reloadIfChanged(true)
            } else {
                refresh(true)
            }
        }
    }

    /**
     * Filter counts are updated first, even for a cancellation, which then stops here.
     */
    inner class FailureHandler : Function3<ApiError, String?, String?, Unit> {
        override fun invoke(error: ApiError, param2: String?, param3: String?) {
            notifyFiltersUpdated()
            if (error is CancellationException) return

            var action = error
            // Not-found ends paging. With scope on or any filter selected, the error becomes the
            // search-specific failure from buildFailure and is shown at once; otherwise the
            // original error is kept.
            if (action is ContentNotFoundFailure) {
                hasMorePages = false
                if (scopeEnabled) {
                    action = buildFailure()
                    handleFailure(action, true)
                } else if (countSelectedItems(filterData) > 0) {
                    action = buildFailure()
                    handleFailure(action, true)
                }
            } else if (action is PageNotFoundFailure) {
                hasMorePages = false
            }

            // The flag passed is true only when no rows are held. The reload callback is offered
            // as the retry, and progress is hidden afterwards.
            val errorMsg = loadedItems.size == 0
            handleFailure(action, errorMsg, reloadCallback)
            summaryLiveData.postValue(ProgressEvent(false))
        }
    }

    companion object {
        // Counts selected values over all filters; a range counts when it is not the full default range.
        @JvmStatic
        fun countSelectedItems(filters: ArrayList<DorleRelData>): Int {
            var count = 0
            for (filter in filters) {
                // Example: a multi-select with 2 selected items, a radio with 1, and a range whose
                // value differs from the default string add up to 4. Other filter types add
                // nothing.
                val size = when (filter) {
                    is DorleRelData.MultiSelect -> filter.items.filter { it.selected }.size
                    is DorleRelData.Radio -> filter.items.filter { it.selected }.size
                    is DorleRelData.Range -> filter.items.filter { it.value != "0-2147483647" }.size
                    is DorleRelData.SingleSelectGroup ->
                        filter.radios.flatMap { radio -> radio.items.filter { it.selected } }.size
                    else -> continue
                }
                count += size
            }
            return count
        }
    }
}
