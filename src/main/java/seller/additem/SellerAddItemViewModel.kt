/*
 * Supplies the paged search base class with seller items. Each page fetch builds a request from
 * `itemsRequest`, a settings list fetched once per instance, and `entries`. It appends the
 * returned line items to `loadedItems` and reports the total count and whether more pages remain.
 * Filter changes write the scope label into the search and query entries of the map, and the next
 * load sends them. The other overrides return a fixed section, analytics tag, page size and
 * empty-state text.
 */
package seller.additem

import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.item2.SellerItemConfigProvider
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.filter.DorleRelData
import kotlinx.coroutines.Dispatchers
import navigation2.SellerItemApi
import sellerquery.AddItemQueryParam
import sellerquery.AddItemQueryParam.KEYWORDSEARCH
import sellerquery.AddItemQueryParam.QUERY
import sellerquery.AddItemQueryParam.SEARCH
import seller.contracts.SellerAppConfig
import seller.search.results.DraneToViewModel

class SellerAddItemViewModel :
    DraneToViewModel(
        "SellerAddItemViewModel",
        Dispatchers.IO,
    ) {

    /**
     * Settings strings sent with every request; filled on the first load only.
     */
    private val items = ArrayList<String>()
    /**
     * Request parameters kept across page loads; a LinkedHashMap keeps keys in insertion order.
     */
    private val itemsRequest = LinkedHashMap<AddItemQueryParam, Any>()

    private var loaded = false

    private suspend fun loadItems(
        query: String,
        recentSearchString: String,
        resultCountListener: PageCountCallback,
        failureHandler: FailureHandler,
    ) {
        // Keyword search unless the query is a single token of 7 to 14 characters
        val isKeywordSearch = searchScope.scopeLabel.let { it.contains(" ") || it.length !in 7..14 }
        // Recomputed on every load, so the true written by onFilterDataChanged is replaced here;
        // "ABC12345" (8 chars, no space) gives false, "red shoes" gives true.
        itemsRequest[KEYWORDSEARCH] = isKeywordSearch
        // An absent SellerAppConfig or a failed fetch leaves the list empty but still sets loaded,
        // so settings are not fetched again.
        if (!loaded) {
            items.clear()
            items.addAll(
                ApiRegistry.getApi(SellerAppConfig::class.java)?.fetchSettings()?.getOrNull().orEmpty(),
            )
            loaded = true
        }
        val request =
            ApiRegistry.requireApi(SellerItemApi::class.java).createFeedSubmission(
                entries,
                itemsRequest,
                items,
            )
        val result = request.executeRequest()
        result.onSuccess { response ->
            loadedItems.addAll(response.lineItems)
            // Counts accumulate across pages: with 20 of 45 loaded the second argument is true,
            // and at 45 of 45 it is false.
            resultCountListener(response.totalRecords, loadedItems.size < response.totalRecords)
        }
        result.onFailure { failure ->
            failureHandler(failure, query, recentSearchString)
        }
    }

    override suspend fun fetchPage(
        query: String,
        recentSearchString: String,
        resultCountListener: PageCountCallback,
        failureHandler: FailureHandler,
    ) {
        loadItems(query, recentSearchString, resultCountListener, failureHandler)
    }

    override fun getSearchContext(): NavigationSection = NavigationSection.CATALOG

    override fun getAnalyticsTag(): String =
        StringsHelper.getString(R.string.seller_item_service_responses_q)

    override fun getPageSize(): String = SellerItemConfigProvider.provide().sellerItemListItemsPerPage.toString()

    override fun getEmptyStateMessage(isFiltered: Boolean, showIcon: Boolean): String {
        return when {
            isFiltered -> {
                // Only a filtered empty result gets text, built from the current scope label; the
                // unfiltered case returns an empty string and showIcon is not read.
                StringsHelper.getFormatted(
                    R.string.seller_item_service_page_view_ttmm,
                    "searchString" to searchScope.scopeLabel,
                )
            }
            else -> ""
        }
    }

    override fun refresh(forceRefresh: Boolean) {
        if (isErrorShown()) {
            super.refresh(forceRefresh)
        } else {
            showNoAccess(true)
        }
    }

    override fun onFilterDataChanged(data: ArrayList<DorleRelData>) {
        // SEARCH and QUERY both receive the same scope label; the incoming data list is not read.
        itemsRequest[SEARCH] = searchScope.scopeLabel
        itemsRequest[QUERY] = searchScope.scopeLabel
        itemsRequest[KEYWORDSEARCH] = true
    }
}
